/*
 * Validates a change-password entry and reports the first broken rule by throwing a dedicated
 * exception; validate() checks the current password, then the new one, then its confirmation, and
 * returns normally only when every check passes.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model

class ChangePasswordForm(
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
) {
    companion object {
        /**
         * Inclusive bounds on newPassword.length, counted in UTF-16 chars: lengths 8 and 15 pass,
         * 7 and 16 fail.
         */
        const val NEW_PASSWORD_MIN_LENGTH = 8
        const val NEW_PASSWORD_MAX_LENGTH = 15
    }

    private fun validateCurrentPassword() {
        if (currentPassword.isEmpty()) {
            throw CurrentPasswordEmptyException()
        }
    }

    private fun validateNewPassword() {
        if (newPassword.isEmpty()) {
            throw NewPasswordEmptyException()
        }

        // Runs before the length check, so a short new password equal to the current one reports
        // equality rather than invalid length.
        if (newPassword == currentPassword) {
            throw NewPasswordEqualsCurrentException()
        }

        if (newPassword.length < NEW_PASSWORD_MIN_LENGTH || newPassword.length > NEW_PASSWORD_MAX_LENGTH) {
            throw NewPasswordInvalidLengthException()
        }
    }

    private fun validateNewPasswordConfirmation() {
        if (newPasswordConfirmation.isEmpty()) {
            throw NewPasswordConfirmationEmptyException()
        }

        if (newPasswordConfirmation != newPassword) {
            throw NewPasswordConfirmationNotEqualsException()
        }
    }

    fun validate() {
        validateCurrentPassword()
        validateNewPassword()
        validateNewPasswordConfirmation()
    }
}
