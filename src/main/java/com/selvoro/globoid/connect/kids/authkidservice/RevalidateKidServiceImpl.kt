/*
 * Revalidates a kid with an authenticated POST to the kids revalidate endpoint, answered with the
 * same AuthKidResponse type as kid auth. execute puts kidGloboID in an AuthKidRequest body and
 * kidCurrentGlbid in a header. It stores the built okhttp request in the request property, then
 * delegates to the execute of AuthenticatedServiceTemplate. handleResponse deserializes the
 * Response into the result. The event properties name the revalidate analytics events, which are
 * distinct from the auth ones.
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

import okhttp3.Headers
import okhttp3.Response

class RevalidateKidServiceImpl(
        val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
        val accountService: AccountService
) : AuthenticatedServiceTemplate<AuthKidResponse>(accountService = accountService), RevalidateKidService {

    /**
     * Resolved once at construction from the settings' environment, so every call on this instance
     * targets the same revalidate URL.
     */
    val endpoint: Uri = KidsConfiguration(connectSetting.environment).revalidateKidEndpoint()
    override suspend fun execute(kidCurrentGlbid: String, kidGloboID: String): AuthKidResponse {
        // The body reuses the auth request type, so only the kid's GloboID travels in the body
        // while the current glbid goes in the header.
        val request = AuthKidRequest(kidGloboID)
        // The kid's current glbid is sent in the Kds-Glbid header
        this.request = Request.buildPost(endpoint, Serializer().toRequest(request),
                Headers.headersOf("Kds-Glbid", kidCurrentGlbid))
        // The per-call request must already be assigned here, since it lives on the instance
        // rather than being passed to the template.
        return super.execute()
    }

    override fun handleResponse(response: Response): AuthKidResponse {
        return Deserializer().fromResponse(response, AuthKidResponse::class.java)
    }

    /**
     * Null until the first execute call assigns it.
     */
    override var request: okhttp3.Request? = null
    override val operationEvent: OperationEventType = OperationEventType.REVALIDATE_KID
    override val successEvent: SuccessEventType = SuccessEventType.REVALIDATE_KID
    override val errorEvent: ErrorEventType = ErrorEventType.REVALIDATE_KID_ERROR
}
