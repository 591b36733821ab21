/*
 * Ends all sessions by sending an authenticated DELETE to the sessions endpoint through
 * AuthenticatedServiceTemplate, tagged with the end-all-sessions analytics events. The request is
 * fixed at construction and the reply body is ignored. Callers learn the outcome only from whether
 * execute returns or throws.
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

internal class DeleteAllSessionsServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(accountService),
    DeleteAllSessionsService {

    /**
     * Must come before request, because property initializers run from top to bottom and request
     * is built from this value.
     */
    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment)
        .sessionsEndpoint()

    override val operationEvent = OperationEventType.ACCOUNT_MANAGEMENT_END_ALL_SESSIONS
    override val successEvent = SuccessEventType.ACCOUNT_MANAGEMENT_END_ALL_SESSIONS
    override val errorEvent = ErrorEventType.ACCOUNT_MANAGEMENT_END_ALL_SESSIONS_ERROR

    /**
     * No session id is passed, unlike DeleteSessionServiceImpl, so the DELETE targets the sessions
     * endpoint as a whole.
     */
    override var request: okhttp3.Request? = Request.buildDelete(endpoint)

    override suspend fun execute() {
        return super.execute()
    }

    override fun handleResponse(response: Response) {
    }

}
