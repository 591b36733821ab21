/*
 * Analytics schema for an operation, typed "operation"; its id is the same one the hit and
 * screen-view schemas return.
 */
package com.selvoro.globoid.connect.analytics.horizon.schema

class OperationHorizonSchema(
    val operation: String
) : HorizonSchema() {

    val type = "operation"

    override val url: Any
        get() = "globoid-connect-operation"

    override val version: String
        get() = "1.0"

    override val id: String
        get() = "globoid-connect-operation"

    override val contentType: String
        get() = "globoid-sdk"
}
