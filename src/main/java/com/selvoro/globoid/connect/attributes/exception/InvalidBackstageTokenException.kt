package com.selvoro.globoid.connect.attributes.exception

/**
 * The attributes service rejected the backstage token (HTTP 403).
 */
class InvalidBackstageTokenException(cause: Throwable?) : Exception(cause)
