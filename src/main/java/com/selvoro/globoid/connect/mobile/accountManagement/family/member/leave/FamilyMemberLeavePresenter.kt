/*
 * Drives the leave-family screen by picking the explanatory text from two validation flags and
 * sending the leave request for an owner id. submitLeave must run in a coroutine: it shows
 * loading, and on success or failure hides loading before showing the outcome.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave

import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyMemberLeavePresenter(
    private val view: FamilyMemberLeaveContracts.View,
    private val interactor: FamilyMemberLeaveContracts.Interactor
) : FamilyMemberLeaveContracts.Presenter {

    override fun setUpValidationMessage(familyMemberLeaveInfo: FamilyMemberLeaveInfo) {
        // Both flags are checked before either alone, so hasEmail=true with hasProvider=true shows
        // only the combined text, never the email-only one.
        when {
            familyMemberLeaveInfo.validationLeaveFamily.hasEmail &&
                    familyMemberLeaveInfo.validationLeaveFamily.hasProvider ->
                view.showEmailAndProviderText(
                    familyMemberLeaveInfo.email,
                    familyMemberLeaveInfo.owner.name
                )
            familyMemberLeaveInfo.validationLeaveFamily.hasEmail ->
                view.showEmailText(
                    familyMemberLeaveInfo.email, familyMemberLeaveInfo.owner.name
                )
            familyMemberLeaveInfo.validationLeaveFamily.hasProvider ->
                view.showProviderText(familyMemberLeaveInfo.owner.name)
            else ->
                view.showDefaultText(familyMemberLeaveInfo.owner.name)
        }
    }

    override suspend fun submitLeave(ownerId: String) {
        view.showLoading()
        try {
            // Only the interactor call moves to the IO dispatcher, and the view calls after it run
            // back on the caller's context.
            withContext(Dispatchers.IO) {
                interactor.leaveFamily(ownerId)
            }
            view.hideLoading()
            view.showSuccess()
        } catch (exception: CancellationException) {
            throw exception
        } catch (e: Throwable) {
            view.hideLoading()
            view.showError(ownerId)
        }
    }

}
