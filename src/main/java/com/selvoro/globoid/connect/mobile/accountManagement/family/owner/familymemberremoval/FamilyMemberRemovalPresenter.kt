/*
 * Drives the member-removal view: start picks warning text from the interactor's validation, and
 * submitMemberRemoval removes the member and reports success or error. Interactor calls run on
 * Dispatchers.IO and view calls on the caller's context; cancellation is rethrown and never shown
 * as a failure.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FamilyMemberRemovalPresenter(
    private val view: FamilyMemberRemovalContracts.View,
    private val interactor: FamilyMemberRemovalContracts.Interactor
) : FamilyMemberRemovalContracts.Presenter {

    private suspend fun setUpValidationMessage(id: String?, email: String?) {
        view.showLoading()
        // Without both an id and an email, no validation is requested and the generic text is
        // shown.
        if (id != null && email != null) {
            validateMessage(id, email)
        } else {
            view.showDefaultText()
            view.showContainer()
        }
    }

    private suspend fun validateMessage(id: String, email: String) {
        try {
            val validation = withContext(Dispatchers.IO) { interactor.validateRemoveMember(id) }
            when {
                validation.hasEmail && validation.hasProvider -> view.showEmailAndProviderText(email)
                validation.hasEmail -> view.showEmailText(email)
                validation.hasProvider -> view.showProviderText()
                else -> view.showDefaultText()
            }
            view.showContainer()
        } catch (exception: CancellationException) {
            throw exception
        } catch (error: Throwable) {
            view.showDefaultText()
            view.showContainer()
        }
    }

    override suspend fun start(id: String?, email: String?) {
        setUpValidationMessage(id, email)
    }

    override suspend fun submitMemberRemoval(id: String, email: String) {
        view.showLoading()
        runCatching {
            withContext(Dispatchers.IO) { interactor.performMemberRemoval(id) }
            view.hideLoading()
            view.showSuccess(email)
        }
            .onFailure {
                if (it is CancellationException) throw it
                view.hideLoading()
                view.showError(id, email)
            }
    }
}
