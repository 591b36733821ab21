/*
 * Cancels a pending family invite by POSTing the invite id, serialized as an InviteCancel body, to
 * the invite-cancel endpoint for the configured environment. The request depends on the caller's
 * argument, so it starts null and is rebuilt inside each execute call before control passes to the
 * AuthenticatedServiceTemplate base. The reply body is not used.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.request.InviteCancel
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Serializer

import okhttp3.Response

class InviteCancelServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(
    accountService = accountService
), InviteCancelService {

    override var request: okhttp3.Request? = null

    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).inviteCancelEndpoint()

    override val operationEvent: OperationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE

    override val successEvent: SuccessEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE

    override val errorEvent: ErrorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE_ERROR

    override suspend fun execute(inviteId: String): Unit {
        // Assigned before super.execute so the template works with this invite's request. Each
        // call overwrites the value left by the previous one.
        request = Request.buildPost(
            endpoint = endpoint,
            body = Serializer().toRequest(InviteCancel(inviteId))
        )
        super.execute()
    }

    /**
     * Ignores the body, so a completed call simply yields Unit.
     */
    override fun handleResponse(response: Response): Unit = Unit
}
