/*
 * Maps a schema name and version to schema text, or throws SchemaNotFoundException.
 */
package com.selvoro.horizonclient.schema;

public interface SchemaResolver {
    String resolveSchema(String schemaName, String schemaVersion) throws SchemaNotFoundException;
}
