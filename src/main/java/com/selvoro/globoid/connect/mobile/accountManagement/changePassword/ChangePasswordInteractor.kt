/*
 * Copies the current, new and confirmation passwords from the screen's form into a service request
 * and runs it, so the presenter never builds service requests itself.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.changePassword

import com.selvoro.globoid.connect.accountManagement.changePassword.ChangePasswordService
import com.selvoro.globoid.connect.accountManagement.changePassword.request.ChangePassword
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.ChangePasswordForm

/**
 * [ChangePasswordInteractor] implements the [ChangePasswordContracts.Interactor]
 */
internal class ChangePasswordInteractor(
    private val changePasswordService: ChangePasswordService
) : ChangePasswordContracts.Interactor {

    override suspend fun changePassword(changePasswordForm: ChangePasswordForm) {
        // Copies the three form fields as they are, with no checking; the presenter validates the
        // form before calling this method.
        val changePassword = ChangePassword(
            currentPassword = changePasswordForm.currentPassword,
            newPassword = changePasswordForm.newPassword,
            newPasswordConfirmation = changePasswordForm.newPasswordConfirmation
        )
        changePasswordService.execute(changePassword)
    }
}
