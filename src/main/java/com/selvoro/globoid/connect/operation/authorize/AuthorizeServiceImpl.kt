/*
 * Queries the authorize endpoint for one service ID and turns the reply into an AuthorizeStatus.
 * execute stores a GET in the shared request field and only then delegates to the authenticated
 * template's execute, so that order must hold. handleResponse parses a body into a status. On
 * failure, resumeWithException translates the error first: an HTTP error body is parsed and
 * wrapped in AuthorizeServiceErrorException.
 */
package com.selvoro.globoid.connect.operation.authorize

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Request as HttpRequest
import okhttp3.Response

class AuthorizeServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) :
    AuthenticatedServiceTemplate<AuthorizeStatus>(accountService), AuthorizeService {
    /**
     * Computed once at construction from the environment of connectSetting.
     */
    val endpoint: Uri = DevicesConfiguration(connectSetting.environment).authorizeEndpoint()
    override var request: HttpRequest? = null
    override val operationEvent = OperationEventType.AUTHORIZE
    override val successEvent = SuccessEventType.AUTHORIZE
    override val errorEvent = ErrorEventType.AUTHORIZE_ERROR

    /**
     * The ID is passed as a one-element string list, so 42 becomes ["42"].
     */
    override suspend fun execute(serviceID: Int): AuthorizeStatus {
        request = Request.buildGet(endpoint, listOf(serviceID.toString()))
        return super.execute()
    }

    /**
     * Callers resume with the translated error rather than the raw one.
     */
    override fun resumeWithException(cancellableContinuation: CancellableContinuation<AuthorizeStatus>, error: Throwable) {
        super.resumeWithException(cancellableContinuation, handleAuthorizeServiceException(error))
    }

    @Throws(InvalidResponseBodyException::class)
    override fun handleResponse(response: Response): AuthorizeStatus {
        // An unknown or missing status string maps to UNPROCESSABLE_STATUS rather than failing,
        // but an unparseable body throws InvalidResponseBodyException.
        val authorizeResponse = Deserializer().fromResponse(response, AuthorizeResponse::class.java)
        return AuthorizeStatus.from(authorizeResponse.status)
    }

    private fun handleAuthorizeServiceException(exception: Throwable): Throwable {
        var authorizeStatusError = exception
        // Only HTTP errors are translated, and any other Throwable is returned unchanged.
        if (exception is HttpResponseException) {
            authorizeStatusError = try {
                val authorizeResponse =
                    Deserializer().fromResponse(exception.response, AuthorizeResponse::class.java)
                // For example, an error body with status "pending_terms_of_use" becomes an
                // exception carrying PENDING_TERMS_OF_USE.
                AuthorizeServiceErrorException(AuthorizeStatus.from(authorizeResponse.status))
            } catch (exception: InvalidResponseBodyException) {
                // An unreadable error body still yields AuthorizeServiceErrorException, carrying
                // UNPROCESSABLE_STATUS.
                AuthorizeServiceErrorException(AuthorizeStatus.UNPROCESSABLE_STATUS)
            }
        }
        return authorizeStatusError
    }
}
