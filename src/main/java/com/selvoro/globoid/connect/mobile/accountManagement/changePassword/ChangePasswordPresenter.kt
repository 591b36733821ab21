/*
 * Validates a change-password form, submits it, and turns each outcome into a call on the view,
 * and also publishes analytics events for the screen. Submission runs in order: local validation
 * first, then the interactor call on the IO dispatcher with a loading indicator around it, then
 * success or an error message. Local validation failures and service failures are handled
 * separately. Form errors map from their exception types, and service errors map from the cause
 * carried by the thrown service exception.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.changePassword

import com.selvoro.globoid.connect.accountManagement.changePassword.exception.PasswordAlreadyUsedException
import com.selvoro.globoid.connect.accountManagement.changePassword.exception.PasswordValidationException
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.accountManagement.changePassword.exception.ChangePasswordException
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.ChangePasswordForm
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.CurrentPasswordEmptyException
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationEmptyException
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.NewPasswordConfirmationNotEqualsException
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.NewPasswordEmptyException
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.NewPasswordEqualsCurrentException
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model.NewPasswordInvalidLengthException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [ChangePasswordPresenter] implements the [ChangePasswordContracts.Presenter]
 */
internal class ChangePasswordPresenter(
    private val view: ChangePasswordContracts.View,
    private val interactor: ChangePasswordContracts.Interactor
) : ChangePasswordContracts.Presenter {

    override fun publishHitEventChangePasswordSaveNewPassword() =
        EventBus.publisher.publish(
            hit = HitEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_SAVE_NEW_PASSWORD
        )

    override fun publishScreenViewEvent() =
        EventBus.publisher.publish(
            screenView = ScreenViewEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD
        )

    /**
     * If validation throws, performChangePassword is skipped, so the service is never called and
     * no loading indicator is shown for an invalid form.
     */
    override suspend fun submitChangePassword(changePasswordForm: ChangePasswordForm) {
        try {
            changePasswordForm.validate()
            performChangePassword(changePasswordForm)
        } catch (changePasswordFormException: ChangePasswordException) {
            handleChangePasswordException(changePasswordFormException)
        }
    }

    /**
     * Each form exception type maps to exactly one field message. Any other
     * ChangePasswordException subtype matches no branch, so nothing is shown for it.
     */
    private fun handleChangePasswordException(changePasswordFormException: ChangePasswordException) {
        when (changePasswordFormException) {
            is CurrentPasswordEmptyException ->
                view.showCurrentPasswordEmptyErrorMessage()
            is NewPasswordEmptyException ->
                view.showNewPasswordEmptyErrorMessage()
            is NewPasswordEqualsCurrentException ->
                view.showNewPasswordEqualsCurrentErrorMessage()
            is NewPasswordInvalidLengthException ->
                view.showNewPasswordInvalidLengthErrorMessage()
            is NewPasswordConfirmationEmptyException ->
                view.showNewPasswordConfirmationEmptyErrorMessage()
            is NewPasswordConfirmationNotEqualsException ->
                view.showNewPasswordConfirmationNotEqualsErrorMessage()
        }
    }

    /**
     * Loading is shown on the caller's context before switching threads. Both the success path and
     * the service-failure path hide it before showing their result.
     */
    private suspend fun performChangePassword(changePasswordForm: ChangePasswordForm) {
        view.showLoading()
        try {
            // The interactor's network call runs on the IO dispatcher. The code after this block
            // resumes on the caller's context, where the view calls are made.
            withContext(Dispatchers.IO) {
                interactor.changePassword(changePasswordForm)
            }
            view.hideLoading()
            view.showSuccess()

        } catch (changePasswordServiceException: GloboIDConnectException) {
            // Loading is hidden before the error is handled, so it is already gone when any of the
            // error branches updates the view.
            view.hideLoading()
            handleChangePasswordServiceException(changePasswordForm, changePasswordServiceException)
        }
    }

    /**
     * Branches on the exception's cause, not the exception itself. A PasswordValidationException
     * cause, for example, shows the current-password-invalid message.
     */
    private fun handleChangePasswordServiceException(changePasswordForm: ChangePasswordForm, changePasswordServiceException: GloboIDConnectException) {
        val changePasswordServiceCause = changePasswordServiceException.cause
        when (changePasswordServiceCause) {
            is PasswordAlreadyUsedException -> {
                // The content container is shown again before the field message appears, in both
                // known-cause branches.
                view.showContainer()
                view.showPasswordAlreadyUsedErrorMessage()
            }
            is PasswordValidationException -> {
                view.showContainer()
                view.showCurrentPasswordInvalidErrorMessage()
            }
            else -> {
                // Any other cause, including a null one, falls back to the generic error view,
                // which is given the submitted form.
                view.showError(changePasswordForm)
            }
        }
    }
}
