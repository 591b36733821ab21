package com.selvoro.nativesdk.myfavorites.domain.exceptions

/**
 * Any failure the favourites API reports other than an expired or missing login.
 */
class GeneralError(message: String) : Exception(message)
