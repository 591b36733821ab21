/*
 * Validates a property map against a JSON schema given as text and returns the outcome as a
 * report. The schema is parsed, its version key is removed, and it is compiled with a custom
 * format validator before the properties are checked.
 */
package com.selvoro.horizonclient.schema

import org.everit.json.schema.ValidationException
import org.everit.json.schema.loader.SchemaLoader
import org.json.JSONObject
import validation.CustomFormatValidator

class JsonSchemaValidator : SchemaStore {
    override fun loadSchema(
        schema: String,
        properties: Map<*, *>
    ): ValidationReport {
        val jsonSchema = JSONObject(schema)
        jsonSchema.remove("version")
        val schemaLoaded = SchemaLoader.builder()
            .schemaJson(jsonSchema)
            .addFormatValidator(
                CustomFormatValidator()
            )
            .build()
            .load()
            .build()
        val jsonProperties = JSONObject(properties)
        var errors: List<String> = emptyList()
        var isValid = true
        // Only validation failures are caught here; errors from parsing or loading the schema
        // reach the caller.
        try {
            schemaLoaded.validate(jsonProperties)
        } catch (e: ValidationException) {
            isValid = false
            errors = e.allMessages
        }
        return ValidationReport(isValid = isValid, errors = errors)
    }
}
