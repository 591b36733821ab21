package com.selvoro.globoid.connect.core.networking.error

/**
 *
 * This exception has an [message] about the kind of failure.
 */
internal class InvalidResponseBodyException(override val message: String = "Invalid Response Body Exception") : Exception()
