/*
 * Declares the view, presenter and interactor roles of the change-password screen. Presenter and
 * interactor each take a ChangePasswordForm in a suspend call. The view offers loading, success
 * and general error states, plus one method per password rule message.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.changePassword

import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.ChangePasswordForm
import com.selvoro.globoid.connect.mobile.common.BaseView

interface ChangePasswordContracts {

    /**
     * BaseView is parameterised with this contract's Presenter.
     */
    interface View : BaseView<Presenter> {
        fun showContainer()
        fun showLoading()
        fun hideLoading()
        fun showSuccess()
        /**
         * This is the only view method that receives the submitted form.
         */
        fun showError(changePasswordForm: ChangePasswordForm)

        fun showCurrentPasswordEmptyErrorMessage()
        fun showCurrentPasswordInvalidErrorMessage()
        fun showNewPasswordEmptyErrorMessage()
        fun showNewPasswordEqualsCurrentErrorMessage()
        fun showNewPasswordInvalidLengthErrorMessage()
        fun showNewPasswordConfirmationEmptyErrorMessage()
        fun showNewPasswordConfirmationNotEqualsErrorMessage()
        fun showPasswordAlreadyUsedErrorMessage()
    }

    interface Presenter {
        fun publishScreenViewEvent()
        /**
         * A suspend function, so callers need a coroutine scope.
         */
        suspend fun submitChangePassword(changePasswordForm: ChangePasswordForm)
        fun publishHitEventChangePasswordSaveNewPassword()
    }

    interface Interactor {
        suspend fun changePassword(changePasswordForm: ChangePasswordForm)
    }
}
