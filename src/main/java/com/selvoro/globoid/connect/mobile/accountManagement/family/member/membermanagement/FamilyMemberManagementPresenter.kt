/*
 * Drives the family member management screen. start shows loading and then awaits loadFamilyInfo.
 * loadFamilyInfo fetches member info and then leave validation on Dispatchers.IO, and passes the
 * results to the view on the caller's context. On any failure other than cancellation it hides
 * loading and shows an error. The publish methods send fixed analytics events through the EventBus
 * publisher and use no presenter state.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyMemberManagementPresenter(
    private val view: FamilyMemberManagementContracts.View,
    private val interactor: FamilyMemberManagementContracts.Interactor
) : FamilyMemberManagementContracts.Presenter {

    private suspend fun loadFamilyInfo(
        email: String?
    ) {
        try {
            val familyMemberInfo = withContext(Dispatchers.IO) {
                interactor.loadMemberInfo()
            }

            // The calls run one after the other, so if loadMemberInfo throws, validateLeaveFamily
            // is never called.
            val familyMemberLeaveValidation = withContext(Dispatchers.IO) {
                interactor.validateLeaveFamily()
            }

            // email is passed through from start unchanged and may be null.
            val familyMemberLeaveInfo = FamilyMemberLeaveInfo(
                email = email,
                owner = familyMemberInfo.owner,
                validationLeaveFamily = familyMemberLeaveValidation
            )

            // These view calls run after withContext returns, so they run on start's context, not
            // on IO.
            view.showFamilyOwnerInfo(familyMemberInfo.owner)
            view.setupFamilyProductsLink(familyMemberInfo.owner.name, familyMemberInfo.products)
            view.setupFamilyMemberLeaveButton(familyMemberLeaveInfo)
            view.hideLoading()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            view.hideLoading()
            view.showError()
        }
    }

    override fun publishHitEventFamilyMemberLeaveFamily() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY)
    }

    override fun publishHitEventFamilyMemberShowProducts() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_SHOW_PRODUCTS)
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER)
    }

    /**
     * Loading is shown before the fetch; loadFamilyInfo hides it again unless cancelled.
     */
    override suspend fun start(email: String?) {
        view.showLoading()
        // start returns only once loading has succeeded or failed, because loadFamilyInfo is
        // awaited directly.
        loadFamilyInfo(email)
    }
}
