/*
 * Sends a family invite to an email address and turns certain HTTP failures into invite-specific
 * exceptions. execute builds a POST with a FamilyInvite body, stores it in request and then runs
 * the AuthenticatedServiceTemplate flow with the send-invite analytics events. resumeWithException
 * is overridden so any error it receives is first mapped by handleSendFamilyInviteServiceException
 * before the base resumes the continuation. This lets callers catch the specific exception types.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import android.net.Uri

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.family.exception.ForbiddenSendInviteException
import com.selvoro.globoid.connect.accountManagement.family.exception.SendInviteErrorException
import com.selvoro.globoid.connect.accountManagement.family.request.FamilyInvite
import com.selvoro.globoid.connect.accountManagement.family.response.SendInviteError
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

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Response

class SendFamilyInviteServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(
    accountService = accountService
), SendFamilyInviteService {

    override var request: okhttp3.Request? = null

    val endpoint: Uri = AccountManagementConfiguration(connectSetting.environment)
        .sendFamilyInviteEndpoint()

    override val operationEvent: OperationEventType =
        OperationEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE

    override val successEvent: SuccessEventType =
        SuccessEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE

    override val errorEvent: ErrorEventType =
        ErrorEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE_ERROR

    /**
     * Only the error is replaced; the continuation passes through unchanged to the base
     * implementation.
     */
    override fun resumeWithException(
        cancellableContinuation: CancellableContinuation<Unit>,
        error: Throwable
    ) = super.resumeWithException(
        cancellableContinuation = cancellableContinuation,
        error = handleSendFamilyInviteServiceException(error = error)
    )

    override suspend fun execute(email: String): Unit {
        // Must run before super.execute, because the request starts null and is rebuilt for each
        // email.
        request = Request.buildPost(
            endpoint = endpoint,
            body = Serializer().toRequest(FamilyInvite(email))
        )
        super.execute()
    }

    override fun handleResponse(response: Response): Unit = Unit

    // Maps HTTP 400 and 403 responses to invite-specific exceptions
    private fun handleSendFamilyInviteServiceException(error: Throwable): Throwable =
        when (error) {
            is HttpResponseException -> when (error.response.code) {
                // A 400 has its body parsed into SendInviteError and wrapped, so the server's
                // error details reach the caller. If this parsing throws, that exception escapes
                // from the mapping instead.
                400 -> SendInviteErrorException(
                    error = Deserializer().fromResponse(
                        response = error.response,
                        type = SendInviteError::class.java
                    )
                )
                // A 403 wraps the original HttpResponseException in ForbiddenSendInviteException.
                // Any other code, for example a 500, falls to else and is returned unchanged, as
                // is any error that is not an HttpResponseException.
                403 -> ForbiddenSendInviteException(error)
                else -> error
            }
            else -> error
        }
}
