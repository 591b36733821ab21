/*
 * Resends a family invite: shows loading, runs the interactor on the IO dispatcher, then hides
 * loading and shows either success with the email or an error carrying both id and email.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The presenter for the family invite resend screen.
 */
internal class FamilyInviteResendPresenter(
    private val view: FamilyInviteResendContracts.View,
    private val interactor: FamilyInviteResendContracts.Interactor
) : FamilyInviteResendContracts.Presenter {

    override suspend fun submitInviteResend(id: String, email: String) {
        view.showLoading()
        try {
            withContext(Dispatchers.IO) {
                interactor.performInviteResend(id, email)
            }
            view.hideLoading()
            view.showSuccess(email)
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being shown to the
            // user as a failed resend.
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
            view.showError(id, email)
        }
    }
}
