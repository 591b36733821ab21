/*
 * Carries whether validation passed and the messages collected when it did not.
 */
package com.selvoro.horizonclient.schema

data class ValidationReport(
    val isValid: Boolean,
    val errors: List<String>
)
