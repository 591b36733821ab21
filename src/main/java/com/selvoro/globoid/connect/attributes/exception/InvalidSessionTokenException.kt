package com.selvoro.globoid.connect.attributes.exception

/**
 * The attributes service rejected the session token (HTTP 400).
 */
class InvalidSessionTokenException(cause: Throwable?) : Exception(cause)
