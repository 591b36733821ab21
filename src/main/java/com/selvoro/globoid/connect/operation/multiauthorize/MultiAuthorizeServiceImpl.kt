/*
 * Requests authorize statuses for a batch of service IDs with an authenticated GET and turns the
 * returned array into an ID-to-status map. execute(servicesIDs) stores the request, then runs the
 * inherited no-argument execute(). Errors that pass through resumeWithException are rewritten so
 * that an HTTP error with a readable body carries its status map.
 */
package com.selvoro.globoid.connect.operation.multiauthorize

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
import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response

/**
 * [MultiAuthorizeService] implementation.
 */
internal class MultiAuthorizeServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Map<Int, AuthorizeStatus>>(accountService),
    MultiAuthorizeService {

    /**
     * Holds the GET for the most recent execute(servicesIDs) call and is replaced on every call.
     */
    override var request: okhttp3.Request? = null

    /**
     * Resolved once, when the instance is built, from the settings' environment.
     */
    val endpoint: Uri = DevicesConfiguration(connectSetting.environment).multiAuthorizeEndpoint()

    override val operationEvent = OperationEventType.MULTI_AUTHORIZE
    override val successEvent = SuccessEventType.MULTI_AUTHORIZE
    override val errorEvent = ErrorEventType.MULTI_AUTHORIZE_ERROR

    /**
     * Turns an HTTP error into MultiAuthorizeServiceErrorException by parsing its body with
     * handleResponse, so callers still get per-ID statuses. If that body is invalid, the
     * InvalidResponseBodyException is returned instead. Any other error passes through unchanged.
     */
    private fun handleAuthorizeServiceException(
        error: Throwable
    ): Throwable {
        return when (error) {
            is HttpResponseException -> try {
                MultiAuthorizeServiceErrorException(handleResponse(error.response))
            } catch (e: InvalidResponseBodyException) {
                e
            }
            else -> error
        }
    }

    override suspend fun execute(servicesIDs: List<Int>): Map<Int, AuthorizeStatus> {
        // IDs are joined into one comma-separated value, for example [3, 7] becomes "3,7" as the
        // single list entry, and an empty list gives an empty string.
        request = Request.buildGet(endpoint, listOf(servicesIDs.joinToString(",")))
        // Runs only after request holds this batch's GET.
        return execute()
    }

    override fun resumeWithException(
        cancellableContinuation: CancellableContinuation<Map<Int, AuthorizeStatus>>,
        error: Throwable
    ) {
        super.resumeWithException(
            cancellableContinuation,
            handleAuthorizeServiceException(error)
        )
    }

    @Throws(InvalidResponseBodyException::class)
    override fun handleResponse(response: Response): Map<Int, AuthorizeStatus> {
        val multiAuthorizeResponse: List<MultiAuthorizeResponse> = Deserializer()
            .fromResponse(
                response,
                Array<MultiAuthorizeResponse>::class.java
            ).toList()

        // Each array element becomes one map entry, and if an id appears twice, the later
        // element's status wins.
        return multiAuthorizeResponse.associate {
            it.id to AuthorizeStatus.from(it.status)
        }
    }
}
