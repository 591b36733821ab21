/*
 * Removes a member from the family by POSTing a MemberRemoval body holding the member id to the
 * member-removal endpoint for the configured environment. Each execute call first replaces the
 * request field, which starts null, and only then calls the AuthenticatedServiceTemplate execute,
 * tagged with the remove-member analytics events. The response is discarded and the call returns
 * Unit.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.request.MemberRemoval
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Serializer

import okhttp3.Response

class MemberRemovalServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(
    accountService = accountService
), MemberRemovalService {

    override var request: okhttp3.Request? = null

    /**
     * Resolved when the instance is created from connectSetting, which falls back to
     * GloboIdSettingsInstance.globoIdSettings when no settings are passed.
     */
    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).memberRemovalEndpoint()

    override val operationEvent: OperationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER

    override val successEvent: SuccessEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER

    override val errorEvent: ErrorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_ERROR

    override suspend fun execute(
        memberId: String
    ): Unit {
        // Built per call because the body depends on memberId. Skipping this step would leave
        // request null or still holding a previous member's removal.
        request = Request.buildPost(
            endpoint = endpoint,
            body = Serializer().toRequest(MemberRemoval(memberId))
        )
        super.execute()
    }

    override fun handleResponse(response: Response): Unit = Unit
}
