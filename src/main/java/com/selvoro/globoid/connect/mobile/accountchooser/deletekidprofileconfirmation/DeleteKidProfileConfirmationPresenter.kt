/*
 * Drives the kid-profile deletion confirmation screen: publishes its analytics events and runs the
 * deletion on the IO dispatcher, bracketed by loading, success and error view calls made on the
 * caller's context.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteKidProfileConfirmationPresenter(
    val view: DeleteKidProfileConfirmationContracts.View,
    val interactor: DeleteKidProfileConfirmationContracts.Interactor
) : DeleteKidProfileConfirmationContracts.Presenter {

    override fun publishHitEventSubmitDeleteKidProfile() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_CHOOSER_SUBMIT_DELETE_KID_PROFILE)
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_CHOOSER_DELETE_KID_PROFILE_CONFIRMATION)
    }

    override suspend fun submitProfileDeletion(selectedKidProfile: ProfileGridItemKid) {
        view.showLoading()
        try {
            withContext(Dispatchers.IO) {
                interactor.submitProfileDeletion(selectedKidProfile.globoid)
            }
            view.hideLoading()
            view.showSuccess(selectedKidProfile)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            view.hideLoading()
            view.showError(selectedKidProfile)
        }
    }
}
