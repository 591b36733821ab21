/*
 * An error for failing to get schemas, with fixed text and an optional cause.
 */
package com.selvoro.horizonclient.exceptions

class SchemasInitializationError(
    exception: Throwable? = null
) : HorizonClientError(
    message = "Horizon client can not get schemas",
    exception = exception
)
