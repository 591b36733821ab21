/*
 * Wraps a failure raised during client setup and keeps it as the cause.
 */
package com.selvoro.horizonclient.exceptions

internal class ClientNotInitializedException(originalException: Exception) :
    Exception("There was an error when initializing the Client", originalException)
