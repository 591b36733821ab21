package com.selvoro.horizonclient.schema

/**
 * Checks an event's properties against the JSON schema they claim to follow.
 */
interface SchemaStore {
    fun loadSchema(schema: String, properties: Map<*, *>): ValidationReport
}
