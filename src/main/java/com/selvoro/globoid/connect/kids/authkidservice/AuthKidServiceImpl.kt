/*
 * Sends an authenticated POST of an AuthKidRequest to the kids auth endpoint and reads an
 * AuthKidResponse back. execute builds the okhttp request, stores it in the request property and
 * only then hands control to the execute of AuthenticatedServiceTemplate, which is built with the
 * given account service. handleResponse turns the okhttp Response into the result. The three event
 * properties name the analytics events for this operation.
 */
package com.selvoro.globoid.connect.kids.authkidservice

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.kids.KidsConfiguration
import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidRequest
import com.selvoro.globoid.connect.kids.authkidservice.dto.AuthKidResponse

import okhttp3.Response

class AuthKidServiceImpl(
        val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
        val accountService: AccountService
) : AuthenticatedServiceTemplate<AuthKidResponse>(accountService = accountService), AuthKidService {

    /**
     * Computed once at construction from the settings' environment and reused by every execute
     * call on this instance.
     */
    val endpoint: Uri = KidsConfiguration(connectSetting.environment).authKidEndpoint()
    override suspend fun execute(authKidRequest: AuthKidRequest): AuthKidResponse {
        // request is instance state, rebuilt on each call and assigned before super.execute()
        // runs.
        this.request = Request.buildPost(endpoint, Serializer().toRequest(authKidRequest))
        return super.execute()
    }

    override fun handleResponse(response: Response): AuthKidResponse {
        return Deserializer().fromResponse(response, AuthKidResponse::class.java)
    }

    /**
     * Starts null until execute fills it.
     */
    override var request: okhttp3.Request? = null
    override val operationEvent: OperationEventType = OperationEventType.AUTH_KID
    override val successEvent: SuccessEventType = SuccessEventType.AUTH_KID
    override val errorEvent: ErrorEventType = ErrorEventType.AUTH_KID_ERROR
}
