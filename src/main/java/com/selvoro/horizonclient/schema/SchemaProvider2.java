/*
 * Validates a payload property map against schema text, returning a ValidationReport.
 */
package com.selvoro.horizonclient.schema;

import java.util.Map;

public interface SchemaProvider2 {
    ValidationReport loadSchema(String schemaString, Map payloadProperties);
}
