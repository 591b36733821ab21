package com.selvoro.globoid.connect.core.networking.error

/**
 *
 * This exception has an [message] about the kind of failure.
 */
internal class InvalidRequestException(override val message: String = "Request cannot be null"): Exception()
