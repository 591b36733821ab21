package com.selvoro.globoid.connect.core.networking.service

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.networking.error.InvalidRequestException
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request
import okhttp3.Response

/**
 * Service utility used based on the template pattern. Used internally to perform requests to
 * endpoints which need the tokens of the account stored in the [accountService].
 */
public abstract class AuthenticatedServiceTemplate<T>(private val accountService: AccountService) {

    /**
     * The [Request] to perform; it's consumed with the tokens inside the [execute] suspend fun.
     */
    abstract var request: Request?
    abstract val successEvent: SuccessEventType
    /**
     * Its value names the ErrorEvent published on every failure.
     */
    abstract val errorEvent: ErrorEventType
    abstract val operationEvent: OperationEventType

    /**
     * The service implementing the common logic to perform the HTTP requests.
     */
    private val httpClient: HttpClient = HttpClientProvider.provideHttpClient()

    /**
     * Publishes [operationEvent] and obtains the tokens from [accountService] to perform a request
     * to the API.
     *
     * @throws GloboIDConnectException wrapping a [NotAuthenticatedException] if no tokens are available.
     */
    public open suspend fun execute(): T {
        // This is published before tokens are fetched, so it fires even when the call later fails.
        EventBus.publisher.publish(operationEvent)

        // No cancellation handler is registered, so cancelling does not stop the token lookup or
        // the HTTP call started below.
        return suspendCancellableCoroutine { continuation ->
            accountService.getGloboTokensFromAccount { result ->
                result.onFailure { error ->
                    resumeWithException(continuation, error)
                }.onSuccess { tokens ->
                    tokens?.let {
                        // Null tokens mean no stored account and fail with
                        // NotAuthenticatedException.
                        perform(it.accessType, it.accessToken, httpClient, continuation)
                    } ?: resumeWithException(continuation, NotAuthenticatedException())
                }
            }
        }
    }

    /**
     * @param[accessType] The type of the access token.
     * @param[accessToken] The access token.
     * @param[httpClient] [HttpClient].
     * @param[continuation] A cancellable continuation of type T.
     *
     * Adds the authorization header to [request], performs it and resumes with the handled
     * response, publishing the success event to [EventBus]; failures resume with an exception.
     */
    private fun perform(accessType: String, accessToken: String, httpClient: HttpClient, continuation: CancellableContinuation<T>) {
        // A null request fails with InvalidRequestException without any HTTP call.
        request?.let {
            // The header value is the access type and token joined by a space, e.g. "Bearer
            // abc123".
            val requestWithHeaders = it.newBuilder().addHeader("Authorization", "${accessType} $accessToken").build()
            httpClient.request(requestWithHeaders) { result ->
                result.onFailure {
                    resumeWithException(continuation, it)
                }.onSuccess {
                    try {
                        // If handleResponse throws, resume is skipped and the catch fails the
                        // continuation instead; the success event is published only after
                        // resuming.
                        continuation.resume(handleResponse(it))
                        EventBus.publisher.publish(successEvent)
                    } catch (exception: Exception) {
                        resumeWithException(continuation, exception)
                    }
                }
            }
        } ?: resumeWithException(continuation, InvalidRequestException())
    }

    /**
     * Publishes an [ErrorEvent] and, if still active, resumes with a [GloboIDConnectException]
     * wrapping [error].
     *
     * @param[cancellableContinuation] Represents a cancellable continuation.
     * @param[error] Represents a Throwable error.
     */
    open fun resumeWithException(cancellableContinuation: CancellableContinuation<T>, error: Throwable)  {
        // The error event is published even when the continuation is no longer active.
        EventBus.publisher.publish(ErrorEvent(errorEvent.value, error))
        // Cancelled or completed continuations are skipped, since resuming one that was already
        // resumed throws.
        if(cancellableContinuation.isActive) {
            // Every failure, including NotAuthenticatedException, reaches the caller wrapped in
            // GloboIDConnectException.
            cancellableContinuation.resumeWith(Result.failure(GloboIDConnectException(error)))
        }
    }

    /**
     * Converts the successful response to [T] type.
     */
    @Throws(InvalidResponseBodyException::class)
    abstract fun handleResponse(response: Response): T
}
