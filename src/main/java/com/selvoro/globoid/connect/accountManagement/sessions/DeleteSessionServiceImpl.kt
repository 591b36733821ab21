/*
 * Ends a single session with an authenticated DELETE built through AuthenticatedServiceTemplate.
 * Unlike the other services here, the request depends on the call's argument. So it starts null,
 * and execute rebuilds it before handing control to the template. The reply body is discarded.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import okhttp3.Response

internal class DeleteSessionServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(accountService),
    DeleteSessionService {

    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment)
        .sessionsEndpoint()

    override val operationEvent = OperationEventType.ACCOUNT_MANAGEMENT_END_SESSION
    override val successEvent = SuccessEventType.ACCOUNT_MANAGEMENT_END_SESSION
    override val errorEvent = ErrorEventType.ACCOUNT_MANAGEMENT_END_SESSION_ERROR

    /**
     * Stays null until execute runs, and this class reaches the template only after execute has
     * assigned it.
     */
    override var request: okhttp3.Request? = null

    override suspend fun execute(sessionId: String) {
        // For example, execute("s1") builds buildDelete(endpoint, listOf("s1")). Each call
        // overwrites the request left on this instance by the previous one.
        request = Request.buildDelete(endpoint, listOf(sessionId))
        return super.execute()
    }

    override fun handleResponse(response: Response) {
    }

}
