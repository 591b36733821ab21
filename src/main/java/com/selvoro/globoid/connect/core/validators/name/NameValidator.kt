/*
 * Contract for checking a name and reporting the outcome through a callback.
 */
package com.selvoro.globoid.connect.core.validators.name

interface NameValidator {
    fun validate(name: String, callback: (Result<Unit>) -> Unit)
}
