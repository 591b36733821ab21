/*
 * Cancels a family invite for the view: it shows loading, runs the interactor on the IO
 * dispatcher, then hides loading and shows either success with the email or an error carrying both
 * id and email.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyInviteCancelPresenter(
    private val view: FamilyInviteCancelContracts.View,
    private val interactor: FamilyInviteCancelContracts.Interactor
) : FamilyInviteCancelContracts.Presenter {

    override suspend fun submitInviteCancel(id: String, email: String) {
        view.showLoading()
        try {
            withContext(Dispatchers.IO) { interactor.performInviteCancel(id) }
            view.hideLoading()
            view.showSuccess(email)
        } catch (exception: CancellationException) {
            // Coroutine cancellation is rethrown so that it is not shown to the view as a failed
            // cancel.
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
            view.showError(id, email)
        }
    }
}
