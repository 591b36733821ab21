package com.selvoro.horizonclient.identification.retriever

import com.selvoro.horizonclient.model.Token

/**
 * Responsible for getting identity details: the HSID token first, the anonymous (GLBUID) token
 * second.
 */
interface IdentityRetriever {
    /**
     * Default variant of retrieveIdentity, taking no ids; nulls when the tokens could not be had.
     */
    suspend fun retrieveDefaultIdentity(): Pair<Token?, Token?>

    /**
     * Same as retrieveDefaultIdentity, but for the given HSID and GLBUID.
     */
    suspend fun retrieveIdentity(hsid: String?, glbUid: String?): Pair<Token, Token>
}
