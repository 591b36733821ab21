/*
 * Signals that no schema is stored under the id-version key.
 */
package com.selvoro.horizonclient.schema

internal class SchemaNotFoundException(schemaId: String, schemaVersion: String) :
    Exception("No schema found for $schemaId-$schemaVersion")
