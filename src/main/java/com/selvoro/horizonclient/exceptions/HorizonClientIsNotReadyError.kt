/*
 * Puts a fixed not-ready notice before the given message and keeps any cause.
 */
package com.selvoro.horizonclient.exceptions

class HorizonClientIsNotReadyError(
    exception: Throwable? = null,
    message: String? = null
) : HorizonClientError(
    message = "Horizon Client is not ready! $message",
    exception = exception
)
