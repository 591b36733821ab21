/*
 * Deletes a kid by sending an authenticated DELETE to the kids endpoint, with the serialized
 * request as the body. It hands AuthenticatedServiceTemplate the request and the delete event
 * types. execute must build and store the request before delegating to the template's
 * parameterless execute. Errors pass through resumeWithException. There, an HTTP 400 body is
 * decoded into a DeleteKidException, and every other error is passed on unchanged.
 */
package com.selvoro.globoid.connect.kids.deletekidservice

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
import com.selvoro.globoid.connect.kids.deletekidservice.dto.DeleteKidRequest
import com.selvoro.globoid.connect.kids.deletekidservice.exception.DeleteKidException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response
import com.selvoro.globoid.connect.kids.deletekidservice.dto.DeleteKidErrorResponse

class DeleteKidServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) :
    AuthenticatedServiceTemplate<Unit>(accountService),
    DeleteKidService {

    /**
     * Resolved once at construction from the settings' environment, so changing the environment
     * later does not move an existing instance.
     */
    val endpoint: Uri = KidsConfiguration(connectSetting.environment)
        .kidsEndpoint()

    /**
     * Starts null because the DELETE body depends on each call's request. execute fills it in
     * before the template runs.
     */
    override var request: okhttp3.Request? = null

    override val operationEvent = OperationEventType.DELETE_KID
    override val successEvent = SuccessEventType.DELETE_KID
    override val errorEvent = ErrorEventType.DELETE_KID_ERROR

    /**
     * Every failure is mapped before the continuation resumes, so callers of execute receive
     * DeleteKidException for 400 responses instead of the raw HTTP error.
     */
    override fun resumeWithException(cancellableContinuation: CancellableContinuation<Unit>, error: Throwable) {
        super.resumeWithException(cancellableContinuation, handleChangePasswordServiceException(error))
    }

    // A 400 response carries a DeleteKidErrorResponse body that is turned into a DeleteKidException
    private fun handleChangePasswordServiceException(error: Throwable): Throwable {
        var exception: Throwable = error
        if (error is HttpResponseException) {
            // Statuses other than 400, and errors that are not HttpResponseException, fall through
            // and return the original throwable.
            when (error.response.code) {
                400 -> {
                    val deleteKidError =
                        Deserializer().fromResponse(error.response, DeleteKidErrorResponse::class.java)
                    exception = DeleteKidException(deleteKidError.error)
                }
            }
        }
        return exception
    }

    override suspend fun execute(deleteKidRequest: DeleteKidRequest) {
        val requestBody = Serializer().toRequest(deleteKidRequest)
        // Stored in the inherited property because super.execute() takes no arguments and must
        // find the prepared request there.
        request = Request.buildDelete(endpoint, body = requestBody)
        return super.execute()
    }

    /**
     * The body is ignored: a successful delete yields Unit, so completing without an exception is
     * the only success signal.
     */
    override fun handleResponse(response: Response) {
    }
}
