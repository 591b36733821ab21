package com.selvoro.globoid.connect.oauth.openid.appauth

import android.content.Intent
import com.selvoro.globoid.connect.oauth.openid.appauth.token.ExternalUserAgentTokenResponse
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Implementation of [ExternalUserAgentAuthState] using the AppAuth library to handle OAuth states.
 * It holds a reference to an [AuthState] object and provides methods for interacting with it.
 */
class ExternalUserAgentAuthStateImpl(private var authState: AuthState) :
    ExternalUserAgentAuthState {
    /**
     * The fully qualified JVM class name, which overrides className from AuthStateBase.
     */
    override val className = ExternalUserAgentAuthStateImpl::class.java.name
    override fun forceTokenRefresh() {
        // AppAuth then refreshes on the next performActionWithFreshTokens call, even if the access
        // token has not expired.
        authState.setNeedsTokenRefresh(true)
    }

    override val accessToken: String?
        get() =
            authState.accessToken

    override val accessTokenExpirationTime: Long?
        get() =
            authState.accessTokenExpirationTime

    /**
     * A new wrapper is created on every read, so two reads give different instances around the
     * same AppAuth exception.
     */
    override val authorizationException: ExternalUserAgentAuthorizationException?
        get() =
            authState.getAuthorizationException()?.let { ExternalUserAgentAuthorizationException(it) }

    override val authorizationResponse: ExternalUserAgentAuthorizationResponse?
        get() =
                authState.lastAuthorizationResponse?.let { ExternalUserAgentAuthorizationResponse (it) }

    override val idToken: String?
        get() =
                authState.idToken

    override val refreshToken: String?
        get() =
                authState.refreshToken

    override fun performActionWithFreshTokens(
        authorizationService: ExternalUserAgentAuthorizationService,
        refreshTokenAdditionalParams: Map<String, String>,
        callback: (Result<ExternalUserAgentPerformActionResult>) -> Unit
    ) = authState.performActionWithFreshTokens(
        authorizationService.authorizationService,
        refreshTokenAdditionalParams,
    ) { accessToken, idToken, e ->
        if (e != null) {
            // AppAuth errors reach the callback wrapped, never as a raw AuthorizationException.
            callback(Result.failure(ExternalUserAgentAuthorizationException(e)))
        } else if (idToken != null && accessToken != null) {
            // Success is reported only when both the ID token and the access token are non-null.
            callback(
                Result.success(
                    ExternalUserAgentPerformActionResult(
                        idToken = idToken,
                        accessToken = accessToken
                    )
                )
            )
        } else {
            callback(Result.failure(IllegalStateException("Missing ID token or access token")))
        }
    }

    /**
     * Updates the authorization response and/or exception information in the authorization state.
     * If a valid response is provided, it updates the state accordingly.
     *
     * @param response The new authorization response to update.
     * @param exception An optional authorization exception to update.
     */
    override fun update(response: ExternalUserAgentAuthorizationResponse?, exception: AuthorizationException?) {
        // A null wrapper is passed on to AppAuth as null. The exception is forwarded as it is,
        // without a wrapper.
        authState.update(response?.authorizationResponse, exception)
    }

    /**
     * Updates the token response and/or exception information in the authorization state.
     * If a valid token response is provided, it updates the state accordingly.
     *
     * @param tokenResponse The new token response to update.
     * @param exception An optional exception to update.
     */
    override fun update(tokenResponse: ExternalUserAgentTokenResponse?, exception: ExternalUserAgentAuthorizationException?) {
        // Both wrappers are unwrapped before AppAuth sees them. A null on either side stays null.
        authState.update(tokenResponse?.tokenResponse, exception?.authorizationException)
    }
    companion object {
        /**
         * Static method to create an instance of [ExternalUserAgentAuthStateImpl] from an [Intent].
         * It parses the intent to retrieve [AuthorizationResponse] and [AuthorizationException].
         */
        fun fromIntent(intent: Intent): ExternalUserAgentAuthStateImpl {
            // Both values are read from the same intent. Either one is null when the intent does
            // not carry that result.
            val authorizationResponse =  AuthorizationResponse.fromIntent(intent)
            val authorizationException = AuthorizationException.fromIntent(intent)

            // If AppAuth rejects this pair, the state is rebuilt to hold only a generic exception
            // with the original failure as its cause. Callers then get an error state instead of a
            // crash. If that fallback also throws, getOrThrow rethrows it.
            return runCatching {
                AuthState(authorizationResponse, authorizationException)
            }.recoverCatching {
                AuthState(
                    null,
                    AuthorizationException(
                        AuthorizationException.AuthorizationRequestErrors.OTHER.code,
                        0,
                        "Unexpected error",
                        null,
                        null,
                        it
                    )
                )
            }.getOrThrow().let { authState ->
                ExternalUserAgentAuthStateImpl(authState)
            }
        }
    }
}
