/*
 * Drives the associated-accounts screen: start shows a spinner and loads the accounts on the IO
 * dispatcher through the interactor. It then hides the spinner and shows the list, an empty-state
 * message or an error. Screen-view analytics go out separately through the shared event bus, so
 * the caller decides when to send them.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssociatedAccountsPresenter(
    private val view: AssociatedAccountsContracts.View,
    private val interactor: AssociatedAccountsContracts.Interactor
) : AssociatedAccountsContracts.Presenter {

    override suspend fun start() {
        view.showLoading()
        loadAssociatedAccounts()
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT_ASSOCIATED_ACCOUNTS)
    }

    private suspend fun loadAssociatedAccounts() {
        // fetch and update associated accounts
        try {
            val associatedAccounts = withContext(Dispatchers.IO) {
                interactor.loadAssociatedAccounts()
            }

            view.hideLoading()
            if (associatedAccounts.externalAssociations.isEmpty()) {
                view.showAssociatedAccountEmptyInfo()
            } else {
                view.showAssociatedAccounts(associatedAccounts.externalAssociations)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
            view.showError()
        }
    }
}
