/*
 * Supplies valid OAuth tokens to a caller's callback by reading the stored account tokens and
 * either returning them as they are or trading the refresh token for new ones at the refresh
 * endpoint. The flow runs from execute through perform, then to an HTTP request whose outcome ends
 * in successProcess or errorProcess. Concurrent refreshes are merged through a callback list in
 * the companion object, which all instances share and which is guarded by one lock. The first
 * caller sends the request, and later callers wait in the list for the same result. Missing or
 * blank tokens clear the stored accounts, while a failed account read does not.
 */
package com.selvoro.globoid.connect.operation.performaction

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClientImpl
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.core.serialization.Deserializer
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.oauth.exception.InvalidGrantException
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import com.selvoro.globoid.connect.oauth.model.OAuthRefreshTokenResponse
import com.selvoro.globoid.connect.oauth.model.tokens
import com.selvoro.globoid.connect.oauth.networking.oauth.OAuthHTTPService
import com.selvoro.globoid.connect.oauth.networking.oauth.OAuthHTTPServiceImpl
import com.selvoro.globoid.connect.oauth.openid.OpenIdConfiguration
import com.selvoro.globoid.connect.tracking.data.model.EventType
import com.selvoro.globoid.connect.tracking.domain.usecase.TrackUseCase
import com.google.gson.Gson

import okhttp3.Headers
import okhttp3.Response

internal class PerformActionServiceImpl(
    private val accountService: AccountService,
    private val oAuthHTTPService: OAuthHTTPService = OAuthHTTPServiceImpl(HttpClientImpl()),
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    private val sendEvent: SendEventUseCase,
    private val track: TrackUseCase,
) : PerformActionService {

    override fun execute(parameters: PerformActionParameters, action: (Result<GloboIdConnectTokens>) -> Unit) {
        EventBus.publisher.publish(OperationEventType.PERFORM_ACTION)
        sendEvent(action = MonitoringAction.performAction, message = "Calling performAction with $parameters")
        // A null token set counts as signed out and clears the stored accounts, but a failed read
        // only reports NotAuthenticatedException and leaves the accounts in place.
        accountService.getGloboTokensFromAccount {
            it.onSuccess { tokens ->
                tokens?.let {
                    perform(tokens, parameters, action)
                } ?: run {
                    invalidateUserSession()
                    action(Result.failure(NotAuthenticatedException()))
                    track(EventType.FAILED, "no_valid_token_found")
                    sendEvent(
                        action = MonitoringAction.performAction,
                        message = "Failure: no valid token found - parameters: $parameters",
                    )
                }
            }.onFailure {
                action.invoke(Result.failure(NotAuthenticatedException()))
                track(EventType.FAILED, "unable_to_refresh_token")
                sendEvent(
                    action = MonitoringAction.performAction,
                    message = "Failure: unable to fetch token - parameters: $parameters",
                )
            }
        }
    }

    /**
     * Sends the refresh_token and client_id, with any additional refresh parameters, to the
     * Endpoint infra to check if the user's credentials are still valid
     * If the credentials are not valid, the action receives a failure, in other case it receives
     * the tokens to be used on every request
     */
    private fun perform(
        tokens: GloboIdConnectTokens,
        parameters: PerformActionParameters,
        action: (Result<GloboIdConnectTokens>) -> Unit,
    ) {
        // A blank refresh token or a blank access token cannot be used or renewed, so either one
        // ends the session before any network call.
        if (tokens.refreshToken.isBlank()) {
            track(EventType.FAILED, "invalid_refresh_token")
            invalidateUserSession()
            action(Result.failure(NotAuthenticatedException()))
            return
        }

        if (tokens.accessToken.isBlank()) {
            track(EventType.FAILED, "empty_access_token")
            invalidateUserSession()
            action(Result.failure(NotAuthenticatedException()))
            return
        }

        // Cached tokens go straight back to this caller and never touch the pending list, so they
        // do not wait behind a refresh that is already running.
        if (shouldProceedWithCacheTokens(parameters, tokens)) {
            sendEvent(
                action = MonitoringAction.performAction,
                message = "Success with cache - parameters: $parameters - access token expiration: ${tokens.accessTokenExpirationTime}",
            )
            action(Result.success(tokens))
            return
        }

        // Only the caller that finds the list empty goes on to send the request. Any later caller
        // is queued and returns at once, and it gets the shared result when the list is drained.
        // For example, with three near-simultaneous calls, one HTTP request is made and three
        // callbacks fire.
        synchronized(pendingActionsSyncObject) {
            if (pendingActions.isNotEmpty()) {
                pendingActions.add(action)
                return
            }

            pendingActions.add(action)
        }

        oAuthHTTPService.request(buildRequest(tokens, parameters)) { result ->
            result.onFailure {
                errorProcess(it, tokens)
            }.onSuccess { response ->
                kotlin.runCatching {
                    successProcess(persistsGloboIdConnectTokens(response))
                }.onFailure {
                    errorProcess(it, tokens)
                }
            }
        }
    }

    private fun shouldProceedWithCacheTokens(
        parameters: PerformActionParameters,
        tokens: GloboIdConnectTokens,
    ): Boolean {
        // The tokens are reused only if they stay valid for more than the 60-second tolerance, no
        // forced refresh was asked for, and isGOIDC holds. A token that expires 30 seconds from
        // now is refreshed anyway.
        return tokens.accessTokenExpirationTime > System.currentTimeMillis() + EXPIRY_TIME_TOLERANCE_MS &&
                !parameters.forceRefresh &&
                tokens.isGOIDC()
    }

    private fun buildRequest(tokens: GloboIdConnectTokens, parameters: PerformActionParameters): okhttp3.Request {
        val headers = Headers.headersOf(
            "ACCESS_HEADER", tokens.accessToken,
            "OIDC-Issuer", OpenIdConfiguration(globoIDSettings.environment).host().toString(),
        )
        val endpointURL = DevicesConfiguration(globoIDSettings.environment).refreshTokenEndpoint()
        val body = Serializer().toForm(
            PerformActionRequest(
                clientId = globoIDSettings.clientID,
                refreshToken = tokens.refreshToken,
            ).let { request ->
                // The caller's additional refresh parameters go as form fields beside the grant's own.
                Gson().toJsonTree(request).asJsonObject.apply {
                    // addProperty replaces a field of the same name, so an extra parameter named
                    // like a request field overrides the value the grant built.
                    parameters.additionalRefreshParameters.forEach { (key, value) -> addProperty(key, value) }
                }
            },
        )
        return Request.buildPost(endpointURL, body, headers)
    }

    private fun errorProcess(error: Throwable, tokens: GloboIdConnectTokens) {
        // The list is swapped for a new one inside the lock, and the callbacks run outside it. A
        // refresh started from inside a callback therefore finds an empty list and sends its own
        // request.
        val actions = synchronized(pendingActionsSyncObject) {
            val temp = pendingActions
            pendingActions = mutableListOf()

            temp
        }

        actions.forEach {
            it?.let {
                EventBus.publisher.publish(ErrorEvent(ErrorEventType.PERFORM_ACTION_ERROR.value, error))
                sendEvent(action = MonitoringAction.performAction, message = "Failure: ${error.message}")
                // On an invalid grant the rejected refresh token is attached to the error and the
                // stored accounts are removed. This happens again for each queued callback,
                // together with the analytics events.
                if (error is InvalidGrantException) {
                    track(EventType.FAILED, "invalid_grant")
                    error.refreshToken = tokens.refreshToken
                    invalidateUserSession()
                } else {
                    track(EventType.FAILED, "not_authenticated")
                }
                it(Result.failure(error))
            }
        }
    }

    /**
     * Persists the login session
     */
    @Throws(InvalidResponseBodyException::class)
    private fun persistsGloboIdConnectTokens(response: Response): GloboIdConnectTokens {
        // Throws InvalidResponseBodyException when the body cannot be read as a refresh response.
        // Nothing is stored in that case.
        val deserializer = Deserializer().fromResponse(response, OAuthRefreshTokenResponse::class.java)
        val accountPayload = deserializer.tokens

        // The new tokens are saved before any callback runs, so a caller that reads the account
        // store in its callback sees the refreshed session.
        accountService.addAccountFromGloboTokens(accountPayload)
        return accountPayload
    }

    private fun successProcess(accountPayload: GloboIdConnectTokens) {
        // This drains the list in the same way as errorProcess, so every caller queued during this
        // refresh gets the same new tokens.
        val actions = synchronized(pendingActionsSyncObject) {
            val temp = pendingActions
            pendingActions = mutableListOf()

            temp
        }

        actions.forEach {
            it?.let {
                EventBus.publisher.publish(SuccessEventType.PERFORM_ACTION)
                track(EventType.SUCCEEDED)
                sendEvent(
                    action = MonitoringAction.performAction,
                    message = "Success - access token expiration: ${accountPayload.accessTokenExpirationTime}",
                )
                it(Result.success(accountPayload))
            }
        }
    }

    /**
     * Invalidates the user in the device
     */
    private fun invalidateUserSession() {
        accountService.removeGloboAccounts()
    }

    companion object {
        /**
         * Sixty seconds, written as 60 × 1000 = 60000 milliseconds.
         */
        private const val EXPIRY_TIME_TOLERANCE_MS = 60 * 1000

        /**
         * The list lives in the companion object, so it is shared by every instance that provide
         * creates. A refresh running in one instance therefore also serves callers of another
         * instance.
         */
        internal var pendingActions = mutableListOf<((Result<GloboIdConnectTokens>) -> Unit)>()

        internal var pendingActionsSyncObject = Object()
    }
}
