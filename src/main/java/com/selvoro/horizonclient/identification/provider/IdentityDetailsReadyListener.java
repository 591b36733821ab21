package com.selvoro.horizonclient.identification.provider;

/**
 * Same contract as IdentityReadyListener, except a successful result also carries the user id.
 */
public interface IdentityDetailsReadyListener {
    /**
     * Identity info is ready.
     * @param identity Event identity
     * @param token identity token
     * @param userId id of the user
     */
    void onReady(String identity, String token, String userId);

    /**
     * Error on retrieving identity info.
     * @param exception Exception that caused identity info retrieving failure
     */
    void onError(Exception exception);
}
