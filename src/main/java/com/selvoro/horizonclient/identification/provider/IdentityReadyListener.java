package com.selvoro.horizonclient.identification.provider;

/**
 * Interface to listen for identity status notifications.
 */
public interface IdentityReadyListener {
    /**
     * Identity info is ready.
     * @param identity Event identity
     * @param token identity token
     */
    void onReady(String identity, String token);

    /**
     * Error on retrieving identity info.
     * @param exception Exception that caused identity info retrieving failure
     */
    void onError(Exception exception);
}
