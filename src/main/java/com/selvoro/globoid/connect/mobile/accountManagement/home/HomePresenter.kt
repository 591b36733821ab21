/*
 * Loads account info off the main thread, then either opens the family management screen matching
 * the user's membership or hides menu entries that don't apply. A loading indicator brackets the
 * fetch, and failures other than cancellation become a view error.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.home

import com.selvoro.globoid.connect.accountManagement.accountInfo.response.AccountInfo
import com.selvoro.globoid.connect.accountManagement.accountInfo.response.FamilyStatus
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomePresenter(
    private val view: HomeContracts.View,
    private val interactor: HomeContracts.Interactor
) : HomeContracts.Presenter {
    override suspend fun start(navigateToFamilyManagement: Boolean) {
        view.showLoading()
        try {
            // The fetch runs on the IO dispatcher, and the view calls after it happen back on the
            // caller's context.
            val accountInfo = withContext(Dispatchers.IO) {
                interactor.performFetchAccountInfo()
            }

            if (navigateToFamilyManagement) {
                navigateToFamilyManagementByFamilyMembership(
                    accountInfo.familyStatus.membership
                )
            } else {
                showMenuByAccountInfo(accountInfo)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (cause: Throwable) {
            view.showError()
        } finally {
            // Runs on success, error and cancellation alike, so the loader is always hidden when
            // start ends.
            view.hideLoading()
        }
    }

    private fun navigateToFamilyManagementByFamilyMembership(
        membership: FamilyStatus.Membership?
    ) = when (membership) {
        FamilyStatus.Membership.OWNER -> view.navigateToFamilyOwnerManagement()
        FamilyStatus.Membership.MEMBER -> view.navigateToFamilyMemberManagement()
        else -> throw IllegalArgumentException(
            "You cannot open family management with a NO_FAMILY user."
        )
    }

    private fun showMenuByAccountInfo(info: AccountInfo) {
        // Owners keep the owner menu, members keep the member menu, and anyone else loses the
        // family menu.
        when (info.familyStatus.membership) {
            FamilyStatus.Membership.OWNER -> view.hideFamilyMemberMenu()
            FamilyStatus.Membership.MEMBER -> view.hideFamilyOwnerMenu()
            else -> view.hideFamilyMenu()
        }
        if (!info.associatedProvidersStatus.enabled) view.hideAssociatedProvidersMenu()
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT)
    }
}
