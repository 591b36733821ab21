/*
 * Lists sessions with an authenticated GET to the sessions endpoint, run through
 * AuthenticatedServiceTemplate and tagged with the fetch-sessions analytics events. The request is
 * built once at construction. handleResponse turns the reply body into a list of SessionGroup.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.sessions.response.SessionGroup
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import okhttp3.Response

internal class FetchSessionsServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<List<SessionGroup>>(accountService),
    FetchSessionsService {

    /**
     * This is the same sessions endpoint that both delete services use, and only the HTTP method
     * differs. It must be declared before request, which reads it.
     */
    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment)
        .sessionsEndpoint()

    override val operationEvent = OperationEventType.ACCOUNT_MANAGEMENT_FETCH_SESSIONS
    override val successEvent = SuccessEventType.ACCOUNT_MANAGEMENT_FETCH_SESSIONS
    override val errorEvent = ErrorEventType.ACCOUNT_MANAGEMENT_FETCH_SESSIONS_ERROR

    override var request: okhttp3.Request? = Request.buildGet(endpoint)

    override suspend fun execute(): List<SessionGroup> {
        return super.execute()
    }

    override fun handleResponse(response: Response): List<SessionGroup> {
        // Deserializes as Array<SessionGroup> because, under type erasure, a Class token for List
        // cannot carry its element type. toList then copies the array, so an empty array gives an
        // empty list.
        return Deserializer().fromResponse(response, Array<SessionGroup>::class.java).toList()
    }

}
