package com.selvoro.horizonclient.identification.provider

/**
 * getToken was called on a provider whose token is not there yet.
 */
class TokenProviderNotReadyException(providerName: String?) :
    Exception("Token provider $providerName is not ready")
