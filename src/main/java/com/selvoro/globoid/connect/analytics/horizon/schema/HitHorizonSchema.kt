/*
 * Analytics schema for a hit on an operation; type is fixed to "hit" and url, id, version and
 * content type are constants.
 */
package com.selvoro.globoid.connect.analytics.horizon.schema

class HitHorizonSchema(
    val operation: String
) : HorizonSchema() {

    val type = "hit"

    override val url: Any
        get() = "globoid-connect-hit"

    override val version: String
        get() = "1.0"

    override val id: String
        get() = "globoid-connect-operation"

    override val contentType: String
        get() = "globoid-sdk"
}
