/*
 * Sends a kid update as an authenticated PUT to the kids endpoint and tags it with the UPDATE_KID
 * analytics events. execute serializes the request into the request property and then hands off to
 * AuthenticatedServiceTemplate, whose hooks are overridden here: handleResponse ignores the body
 * on success, and resumeWithException rewrites the error before the waiting coroutine resumes. A
 * 400 reply is decoded into UpdateKidErrorResponse and turned into an UpdateKidException, while
 * every other error passes through unchanged.
 */
package com.selvoro.globoid.connect.kids.updatekidservice

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.kids.KidsConfiguration
import com.selvoro.globoid.connect.kids.updatekidservice.dto.UpdateKidErrorResponse
import com.selvoro.globoid.connect.kids.updatekidservice.dto.UpdateKidRequest
import com.selvoro.globoid.connect.kids.updatekidservice.exception.UpdateKidException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Response
import okhttp3.Request as OkHttpRequest

internal class UpdateKidServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(accountService), UpdateKidService {

    /**
     * Set by execute right before super.execute, so each call sends the request built for that
     * call.
     */
    override var request: OkHttpRequest? = null

    /**
     * Worked out once at construction from the environment in the settings, so a later settings
     * change does not move it.
     */
    val endpoint: Uri =
        KidsConfiguration(environment = connectSetting.environment).kidsEndpoint()

    override val operationEvent: OperationEventType = OperationEventType.UPDATE_KID
    override val successEvent: SuccessEventType = SuccessEventType.UPDATE_KID
    override val errorEvent: ErrorEventType = ErrorEventType.UPDATE_KID_ERROR

    override suspend fun execute(updateKidRequest: UpdateKidRequest) {
        // Must run before super.execute, which sends whatever request holds at that point.
        request = Request.buildPut(endpoint, Serializer().toRequest(updateKidRequest))
        super.execute()
    }

    override fun handleResponse(response: Response) {
        // A successful update has no body to read
    }

    private fun handleChangePasswordServiceException(error: Throwable): Throwable =
        when (error) {
            is HttpResponseException -> when (error.response.code) {
                // Only a 400 is read as an UpdateKidErrorResponse body; a 500, for example,
                // reaches the caller as the original HttpResponseException.
                400 -> {
                    val response = Deserializer().fromResponse(
                        error.response,
                        UpdateKidErrorResponse::class.java
                    )
                    // The error field of the decoded body is passed to the exception the caller
                    // receives.
                    UpdateKidException(response.error)
                }
                else -> error
            }
            else -> error
        }

    override fun resumeWithException(
        cancellableContinuation: CancellableContinuation<Unit>,
        error: Throwable
    ) {
        // Every failure goes through the mapping first, so callers see UpdateKidException for a
        // 400 and the untouched error otherwise.
        super.resumeWithException(cancellableContinuation, handleChangePasswordServiceException(error))
    }
}
