/*
 * Asks the server, through an authenticated GET, whether a member may leave a family, and returns
 * the answer as a FamilyLeaveMemberValidation. The member-leave validation endpoint is taken from
 * the environment in the supplied or default settings. The GET request is built once, at
 * construction, and is shared by all execute calls, since the check takes no input. execute runs
 * the AuthenticatedServiceTemplate flow, which calls handleResponse to turn the reply into the
 * typed result. The three event types name this operation, its success and its failure for the
 * analytics events.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyLeaveMemberValidation
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer

import okhttp3.Response

class ValidateLeaveFamilyServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<FamilyLeaveMemberValidation>(accountService), ValidateLeaveFamilyService {

    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment).memberLeaveValidateEndpoint()
    /**
     * Relies on endpoint being initialized first, since Kotlin runs property initializers in
     * declaration order.
     */
    override var request: okhttp3.Request? = Request.buildGet(endpoint)
    override val operationEvent: OperationEventType = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_VALIDATION
    override val successEvent: SuccessEventType = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_VALIDATION
    override val errorEvent: ErrorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_VALIDATION_ERROR

    override suspend fun execute(): FamilyLeaveMemberValidation {
        // Passes the template's result straight through, typed as FamilyLeaveMemberValidation.
        return super.execute()
    }

    override fun handleResponse(response: Response): FamilyLeaveMemberValidation {
        // Deserializes the response body into FamilyLeaveMemberValidation, creating a new
        // Deserializer each time.
        return Deserializer().fromResponse(response, FamilyLeaveMemberValidation::class.java)
    }
}
