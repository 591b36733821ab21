/*
 * Sends authorization queries as POST requests and returns the AEID list from the response. Each
 * execute overload serializes its request body, stores the built request in the inherited request
 * property and then delegates to the template's execute, using the account service given at
 * construction. Successful responses go through handleResponse. Failures pass through
 * resumeWithException, where HTTP errors are replaced by an AuthZError. Both endpoints are
 * resolved once, at construction, from the configured environment.
 */
package com.selvoro.globoid.connect.authz.data.service

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.authz.data.model.AuthZError
import com.selvoro.globoid.connect.authz.data.model.AuthZRequest
import com.selvoro.globoid.connect.authz.data.model.AuthZResponse
import com.selvoro.globoid.connect.authz.data.model.MultiAuthZRequest
import com.selvoro.globoid.connect.authz.domain.model.AEID
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Request as OkHttpRequest
import okhttp3.Response

internal class AuthZServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings(),
    accountService: AccountService
) : AuthenticatedServiceTemplate<List<AEID>>(accountService = accountService),
    AuthZService {

    /**
     * Reassigned by every execute call, so it holds the most recently built request.
     */
    override var request: OkHttpRequest? = null

    private val environment = DevicesConfiguration(connectSetting.environment)
    /**
     * Endpoint for the type-only query; aeidEndpoint serves the query that lists explicit aeids.
     */
    val aeidTypeEndpoint: Uri = environment.authZAeidTypeEndpoint()
    val aeidEndpoint: Uri = environment.authZAeidEndpoint()

    override val operationEvent = OperationEventType.AUTHZ_AUTHORIZE
    override val successEvent = SuccessEventType.AUTHZ_AUTHORIZE
    override val errorEvent = ErrorEventType.AUTHZ_AUTHORIZE_ERROR

    override suspend fun execute(aeidType: String): List<AEID> {
        request = Request.buildPost(
            endpoint = aeidTypeEndpoint,
            body = Serializer().toRequest(AuthZRequest(aeidType))
        )
        return super.execute()
    }

    /**
     * Same flow as the type-only overload, but posts a MultiAuthZRequest to aeidEndpoint.
     */
    override suspend fun execute(aeidType: String, aeids: List<String>): List<AEID> {
        request = Request.buildPost(
            endpoint = aeidEndpoint,
            body = Serializer().toRequest(MultiAuthZRequest(aeidType, aeids))
        )
        return super.execute()
    }

    /**
     * Swaps the error before resuming, so the mapped error, not the raw HTTP exception, is passed
     * on to the template.
     */
    override fun resumeWithException(cancellableContinuation: CancellableContinuation<List<AEID>>, error: Throwable) {
        super.resumeWithException(cancellableContinuation, handleError(error))
    }

    /**
     * Only the aeids list is returned; the globoid field of the body is dropped.
     */
    override fun handleResponse(response: Response): List<AEID> {
        val authZResponse = Deserializer().fromResponse(response, AuthZResponse::class.java)
        return authZResponse.aeids
    }

    // HTTP errors are mapped to an AuthZError read from the response body
    private fun handleError(error: Throwable) = if (error is HttpResponseException) getErrorFromResponseBody(error) else error

    /**
     * An HTTP failure whose body can't be parsed still maps to an AuthZError, with its error left
     * null.
     */
    private fun getErrorFromResponseBody(error: HttpResponseException) = try {
        Deserializer().fromResponse(error.response, AuthZError::class.java)
    } catch (invalidResponseBodyException: InvalidResponseBodyException) {
        AuthZError()
    }
}
