/*
 * Asks the server, through an authenticated POST, for a member to leave the family of the owner
 * whose id is passed in, and returns nothing. The endpoint is resolved once, from the configured
 * environment, when the object is built. Each execute call builds a new request, stores it in the
 * request property and only then hands control to the AuthenticatedServiceTemplate execute.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.request.MemberLeave
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Serializer

import okhttp3.Response

class FamilyMemberLeaveServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(accountService), FamilyMemberLeaveService {

    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment).memberLeaveEndpoint()
    /**
     * Starts null; execute sets it because the body depends on the owner id given to each call.
     */
    override var request: okhttp3.Request? = null
    override val operationEvent: OperationEventType = OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY
    override val successEvent: SuccessEventType = SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY
    override val errorEvent: ErrorEventType = ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY_ERROR

    override suspend fun execute(ownerId: String) {
        // The MemberLeave body is serialized here, so a second call replaces the request built for
        // the first.
        request = Request.buildPost(this.endpoint, body = Serializer().toRequest(MemberLeave(ownerId)))
        // Runs after the assignment above so the template works on this call's request and not on
        // a null or stale one.
        super.execute()
    }

    /**
     * Reads nothing from the response, because the Unit result carries no data.
     */
    override fun handleResponse(response: Response) {}

}
