/*
 * Sends a password change as an authenticated PUT whose body is the serialized ChangePassword.
 * Success is signalled only by finishing without an error, because the response is ignored. The
 * request is built for each call inside execute, and then the template runs it. Failures go
 * through resumeWithException, which replaces two HTTP status codes with password-specific
 * exceptions before handing them to the base class.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword

import android.net.Uri
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.accountManagement.changePassword.exception.PasswordAlreadyUsedException
import com.selvoro.globoid.connect.accountManagement.changePassword.exception.PasswordValidationException
import com.selvoro.globoid.connect.accountManagement.changePassword.request.ChangePassword
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.selvoro.globoid.connect.core.networking.service.AuthenticatedServiceTemplate
import com.selvoro.globoid.connect.core.serialization.Serializer
import kotlinx.coroutines.CancellableContinuation
import java.net.HttpURLConnection

class ChangePasswordServiceImpl(
    val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    val accountService: AccountService
) : AuthenticatedServiceTemplate<Unit>(accountService), ChangePasswordService {

    /**
     * Computed once from the settings environment when the instance is created.
     */
    val endpoint: Uri =
        AccountManagementConfiguration(connectSetting.environment).changePasswordEndpoint()

    override val operationEvent: OperationEventType
        get() = OperationEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD

    override val successEvent: SuccessEventType
        get() = SuccessEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD

    override val errorEvent: ErrorEventType
        get() = ErrorEventType.ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_ERROR

    /**
     * Stays null until execute assigns a PUT for the given payload, and each later call replaces
     * the earlier request.
     */
    override var request: okhttp3.Request? = null

    override suspend fun execute(changePassword: ChangePassword) {
        // Assigned before delegating, so the inherited execute sees this call's body rather than
        // null or a previous payload.
        request = Request.buildPut(endpoint, Serializer().toRequest(changePassword))
        super.execute()
    }

    /**
     * Nothing to parse, because a successful response carries no result for this Unit-typed
     * service.
     */
    override fun handleResponse(response: okhttp3.Response) {}

    override fun resumeWithException(
        continuation: CancellableContinuation<Unit>,
        error: Throwable
    ) {
        // Translates the error first, so whoever awaits the continuation receives the mapped
        // exception.
        super.resumeWithException(continuation, handleChangePasswordServiceException(error))
    }

    /**
     * Only HttpResponseException is inspected. For example, status 412 becomes
     * PasswordValidationException and 409 becomes PasswordAlreadyUsedException, while 500 or any
     * non-HTTP error is returned unchanged.
     */
    private fun handleChangePasswordServiceException(error: Throwable): Throwable {
        if (error is HttpResponseException) {
            return when (error.response.code) {
                HttpURLConnection.HTTP_PRECON_FAILED -> {
                    PasswordValidationException()
                }
                HttpURLConnection.HTTP_CONFLICT -> {
                    PasswordAlreadyUsedException()
                }
                else -> error
            }
        }
        return error
    }
}
