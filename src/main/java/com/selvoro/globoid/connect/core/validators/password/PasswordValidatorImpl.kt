/*
 * Validates a password by running checks in a fixed order and handing the callback the first
 * failing check's exception, or success.
 */
package com.selvoro.globoid.connect.core.validators.password

import java.util.regex.Pattern

internal class PasswordValidatorImpl : PasswordValidator {

    private val String.hasWhitespaces: Boolean
        get() = contains(" ")

    private fun getPasswordPattern(): Pattern {
        return Pattern.compile(
            "^[A-Za-z0-9\\s!\"#$%&‘()*+,,-_./:;<=>?@|\\\\{}\\[\\]]+"
        )
    }

    override fun validate(password: String, callback: (Result<Unit>) -> Unit) {
        val regexPassword = getPasswordPattern()

        // Order matters: whitespace-only input is blank, so it fails as required rather than for
        // spaces; length checks come before space and character checks.
        when {
            password.isBlank() -> callback(Result.failure(PasswordRequiredException()))
            password.length < 8 -> callback(Result.failure(MinimumSizePasswordException()))
            // Accepted lengths are 8 to 14: a 14-character password passes, 15 fails.
            password.length >= 15 -> callback(Result.failure(MaximumSizePasswordException()))
            password.hasWhitespaces -> callback(Result.failure(WhitespacesPasswordException()))
            !regexPassword.matcher(password).matches() -> callback(Result.failure(InvalidPasswordException()))
            else -> callback(Result.success(Unit))
        }
    }
}
