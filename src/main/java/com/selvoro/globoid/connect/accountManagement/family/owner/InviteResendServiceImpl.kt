/*
 * Asks the server to resend a family invite. execute serializes the invite id and email into an
 * InviteResend body and POSTs it to the invite-resend endpoint chosen for the configured
 * environment. The request field holds no value until execute builds it, and it must be set before
 * super.execute runs the AuthenticatedServiceTemplate flow with the resend analytics events. No
 * data is read from the reply.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.request.InviteResend
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Serializer

import okhttp3.Response

class InviteResendServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(
    accountService = accountService
), InviteResendService {

    override var request: okhttp3.Request? = null

    /**
     * Computed once per instance from the environment, so a settings change after construction
     * does not move the endpoint.
     */
    val endpoint: Uri = AccountManagementConfiguration(
        environment = connectSetting.environment
    ).inviteResendEndpoint()

    override val operationEvent: OperationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE

    override val successEvent: SuccessEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE

    override val errorEvent: ErrorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE_ERROR

    override suspend fun execute(
        inviteId: String,
        email: String
    ): Unit {
        // Both values are passed positionally to InviteResend as inviteId then email, replacing
        // any request from an earlier call.
        request = Request.buildPost(
            endpoint = endpoint,
            body = Serializer().toRequest(InviteResend(inviteId, email))
        )
        super.execute()
    }

    override fun handleResponse(response: Response): Unit = Unit
}
