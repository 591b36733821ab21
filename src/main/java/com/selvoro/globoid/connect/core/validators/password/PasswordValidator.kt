/*
 * Contract for checking a password and reporting the outcome through a callback.
 */
package com.selvoro.globoid.connect.core.validators.password

interface PasswordValidator {
    fun validate(password: String, callback: (Result<Unit>) -> Unit)
}
