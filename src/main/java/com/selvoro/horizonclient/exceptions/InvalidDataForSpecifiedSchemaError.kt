/*
 * A schema validation error whose text ends with the given reason; the cause is optional.
 */
package com.selvoro.horizonclient.exceptions

class InvalidDataForSpecifiedSchemaError(
    exception: Throwable? = null,
    reason: String? = null
) : HorizonClientError(
    message = "Data not valid for specified Schema: $reason",
    exception = exception
)
