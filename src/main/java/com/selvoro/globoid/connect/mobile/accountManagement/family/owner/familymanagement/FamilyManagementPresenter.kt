/*
 * Drives the family management screen. Start shows a loading state, then fetches owner info
 * through the interactor on the IO dispatcher and picks which view calls to make from the result.
 * The publish methods send fixed analytics events to the shared EventBus and touch no screen
 * state.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyOwnerInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyManagementPresenter(
    private val view: FamilyManagementContracts.View,
    private val interactor: FamilyManagementContracts.Interactor
) : FamilyManagementContracts.Presenter {

    private suspend fun loadFamilyInfo() {
        try {
            val familyInfo = withContext(Dispatchers.IO) {
                interactor.loadOwnerInfo()
            }
            showFamilyInfo(familyInfo)
            view.hideLoading()
        } catch (exception: CancellationException) {
            throw exception
        } catch (error: Throwable) {
            view.hideLoading()
            view.showError()
        }
    }

    private fun showFamilyInfo(ownerInfo: FamilyOwnerInfo) {
        view.showFamilyManagementSubtitle(maxSize = ownerInfo.maxSize)
        // The members list includes pending invites, so an owner with only invites still takes the
        // with-members branch.
        if (ownerInfo.members.isEmpty()) {
            view.showFamilyWithoutMembersTitle()
            view.showFamilyProducts(ownerInfo.products)
        } else {
            view.setupFamilyProductsLink(ownerInfo.products)
            view.showFamilyWithMembersTitle()
            view.showFamilyMembers(ownerInfo.members)
            showRemainingSpotsMessage(ownerInfo.remainingSpots)
        }
    }

    private fun showRemainingSpotsMessage(remainingSpots: Int) {
        // A count of zero or below shows the no-spots message.
        if (remainingSpots > 0) {
            view.showRemainingSpotsMessage(remainingSpots = remainingSpots)
        } else {
            view.showNoRemainingSpotsMessage()
        }
    }

    override fun publishHitEventFamilyOwnerAddMember() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_ADD_MEMBER)
    }

    override fun publishHitEventFamilyOwnerShowProducts() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SHOW_PRODUCTS)
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER)
    }

    /**
     * Loading is shown before the fetch, so it stays visible until loadFamilyInfo hides it on
     * either outcome.
     */
    override suspend fun start() {
        view.showLoading()
        loadFamilyInfo()
    }
}
