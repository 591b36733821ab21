/*
 * Asks the backend whether a family member can be removed, returning the answer as a
 * FamilyRemoveMemberValidation. A call to execute builds a POST request whose body is the
 * serialized RemoveFamilyMember for the given id, and stores it in the overridden request
 * property. It then passes control to the inherited AuthenticatedServiceTemplate.execute, which
 * was given accountService at construction. The reply comes back through handleResponse, which
 * deserializes it. The three event properties name the operation, success and error analytics
 * events for this call.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.request.RemoveFamilyMember
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyRemoveMemberValidation
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer

import okhttp3.Request as OkHttpRequest
import okhttp3.Response

internal class ValidateRemoveMemberServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings(),
    val accountService: AccountService
) : AuthenticatedServiceTemplate<FamilyRemoveMemberValidation>(accountService),
    ValidateRemoveMemberService {
    /**
     * Stays null until execute runs, and then holds the most recently built request; it must be
     * set before super.execute() is called.
     */
    override var request: OkHttpRequest? = null

    /**
     * Resolved once, when the object is built, from the environment in connectSetting.
     */
    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).removeMemberValidateEndpoint()

    override val operationEvent: OperationEventType
        get() = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION
    override val successEvent: SuccessEventType
        get() = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION
    override val errorEvent: ErrorEventType
        get() = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION_ERROR

    /**
     * Wraps memberId in RemoveFamilyMember, serializes it as the POST body, and only then
     * delegates to the template.
     */
    override suspend fun execute(memberId: String): FamilyRemoveMemberValidation {
        val requestBody = RemoveFamilyMember(memberId)
        request = Request.buildPost(endpoint, Serializer().toRequest(requestBody))
        return super.execute()
    }

    /**
     * Maps the okhttp Response body onto FamilyRemoveMemberValidation through the shared
     * Deserializer.
     */
    override fun handleResponse(response: Response): FamilyRemoveMemberValidation {
        return Deserializer().fromResponse(response, FamilyRemoveMemberValidation::class.java)
    }
}
