/*
 * Validates an invite email, sends it off the main thread, and turns the result into view calls.
 * An address that fails the pattern only triggers the invalid-email message and is never sent. A
 * valid one shows loading, runs the interactor on the IO dispatcher, then hides loading before
 * showing either success or an error chosen from the exception's cause.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember

import androidx.core.util.PatternsCompat

import com.selvoro.globoid.connect.accountManagement.family.exception.ForbiddenSendInviteException
import com.selvoro.globoid.connect.accountManagement.family.exception.SendInviteErrorException
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FamilyAddMemberPresenter(
    private val view: FamilyAddMemberContracts.View,
    private val interactor: FamilyAddMemberContracts.Interactor
) : FamilyAddMemberContracts.Presenter {

    override suspend fun submitInvite(email: String) {
        // An empty string fails the pattern, so it takes the invalid-email branch without any
        // loading indicator.
        if (isValidEmail(email)) {
            performInvitation(email)
        } else {
            view.showInvalidEmailErrorMessage()
        }
    }

    private fun isValidEmail(email: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()

    private suspend fun performInvitation(email: String) {
        view.showLoading()

        try {
            // Only the network call runs on IO. After withContext returns, the view calls below
            // run back on the caller's dispatcher.
            withContext(Dispatchers.IO) {
                interactor.sendInvite(email = email)
            }
            view.hideLoading()
            view.showSuccess(email)
        } catch (globoIDException: GloboIDConnectException) {
            view.hideLoading()
            handleSendInviteServiceException(
                email = email,
                exception = globoIDException
            )
        }
    }

    private fun handleSendInviteServiceException(
        email: String,
        exception: GloboIDConnectException
    ) {
        // The branch is chosen by the wrapped cause, not by the caught exception.
        // SendInviteErrorException passes its error's code and message,
        // ForbiddenSendInviteException gets its own message, and anything else, including a null
        // cause, falls back to the default error.
        when (val exceptionCause = exception.cause) {
            is SendInviteErrorException -> view.showCustomError(
                email = email,
                code = exceptionCause.error.code,
                message = exceptionCause.error.message
            )
            is ForbiddenSendInviteException -> view.showForbiddenInviteError(email = email)
            else -> view.showDefaultError(email = email)
        }
    }
}
