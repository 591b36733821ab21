/*
 * Maps each password failure to its exception's default message key; whitespace errors reuse
 * invalid-format.
 */
package com.selvoro.globoid.connect.core.validators.password

enum class PasswordValidatorKeys(val key: String) {
    PASSWORD_INVALIDFORMAT("password_invalid_format"),
    PASSWORD_MAXIMUM_SIZE("password_maximum_size"),
    PASSWORD_MINIMUM_SIZE("password_minimum_size"),
    PASSWORD_REQUIRED("password_required")
}
