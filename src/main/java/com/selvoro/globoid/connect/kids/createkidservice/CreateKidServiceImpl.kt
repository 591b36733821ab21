/*
 * Sends a CreateKidRequest as an authenticated POST to the kids endpoint chosen by the settings'
 * environment. execute serializes the body, stores the built okhttp request in the overridden
 * request field, then delegates to AuthenticatedServiceTemplate's execute. The three event
 * properties supply the analytics types the template works with for this operation. Errors pass
 * through resumeWithException, where an HTTP 400 is turned into a CreateKidException carrying the
 * body's error; every other error passes on unchanged. Success yields Unit and the response is
 * ignored.
 */
package com.selvoro.globoid.connect.kids.createkidservice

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
import com.selvoro.globoid.connect.kids.createkidservice.dto.CreateKidErrorResponse
import com.selvoro.globoid.connect.kids.createkidservice.dto.CreateKidRequest
import com.selvoro.globoid.connect.kids.createkidservice.exception.CreateKidException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Response

internal class CreateKidServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(accountService), CreateKidService {

    /**
     * Stays null until execute assigns the POST built for the current call.
     */
    override var request: okhttp3.Request? = null

    /**
     * Resolved once, at construction, from the environment of the settings given.
     */
    val endpoint: Uri = KidsConfiguration(connectSetting.environment).kidsEndpoint()

    override val operationEvent: OperationEventType = OperationEventType.CREATE_KID
    override val successEvent: SuccessEventType = SuccessEventType.CREATE_KID
    override val errorEvent: ErrorEventType = ErrorEventType.CREATE_KID_ERROR

    /**
     * The request is stored before super.execute() so it is already in place when the template's
     * flow runs.
     */
    override suspend fun execute(createKidRequest: CreateKidRequest) {
        request = Request.buildPost(endpoint, Serializer().toRequest(createKidRequest))
        super.execute()
    }

    /**
     * Only a 400 is mapped: its body is parsed as CreateKidErrorResponse and its error wrapped in
     * CreateKidException; a 401 or a non-HTTP error comes back as the same object.
     */
    private fun handleCreateKidServiceException(error: Throwable): Throwable {
        var result = error

        if (error is HttpResponseException) {
            if (error.response.code == 400) {
                val errorResponse =
                    Deserializer().fromResponse(error.response, CreateKidErrorResponse::class.java)
                result = CreateKidException(errorResponse.error)
            }
        }

        return result
    }

    /**
     * Maps the error before the template resumes the continuation, so a caller of execute receives
     * CreateKidException for a 400.
     */
    override fun resumeWithException(
        cancellableContinuation: CancellableContinuation<Unit>,
        error: Throwable
    ) {
        super.resumeWithException(cancellableContinuation, handleCreateKidServiceException(error))
    }

    // A successful response carries nothing to process
    override fun handleResponse(response: Response) {
    }
}
