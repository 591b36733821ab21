package com.selvoro.horizonclient.identification.retriever;

import wi.c_2;

/**
 * Responsible for getting identity details.
 */
public interface IdentityRetriever {
    /**
     * Default variant of retrieveIdentity, taking no event type or user id.
     */
    Object retrieveDefaultIdentity(c_2 cont);

    /**
     * Same as retrieveDefaultIdentity, but for one event type and user id.
     */
    Object retrieveIdentity(String eventType, String userId, c_2 cont);
}
