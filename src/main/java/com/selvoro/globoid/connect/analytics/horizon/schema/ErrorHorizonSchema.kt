/*
 * Analytics schema for an error, holding its name and optional description, with constant url, id,
 * version and content type.
 */
package com.selvoro.globoid.connect.analytics.horizon.schema

class ErrorHorizonSchema(
    val error: String,
    val errorDescription: String?
) : HorizonSchema() {

    override val url: Any
        get() = "globoid-connect-error"

    override val version: String
        get() = "1.0"

    override val id: String
        get() = "globoid-connect-error"

    override val contentType: String
        get() = "globoid-sdk"
}
