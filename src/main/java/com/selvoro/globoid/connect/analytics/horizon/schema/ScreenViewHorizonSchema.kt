/*
 * Analytics schema for a screen view of an operation, typed "screenview", with constant url, id,
 * version and content type.
 */
package com.selvoro.globoid.connect.analytics.horizon.schema

class ScreenViewHorizonSchema(
    val operation: String
) : HorizonSchema() {

    val type = "screenview"

    override val url: Any
        get() = "globoid-connect-screenview"

    override val version: String
        get() = "1.0"

    override val id: String
        get() = "globoid-connect-operation"

    override val contentType: String
        get() = "globoid-sdk"
}
