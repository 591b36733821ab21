package com.selvoro.globoid.connect.core.exception

/**
 * Wraps the error an operation of the SDK failed with.
 */
class GloboIDConnectException(cause: Throwable) : Exception(cause.message, cause)
