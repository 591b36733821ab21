package com.selvoro.globoid.connect.oauth.openid.appauth

import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.oauth.authenticate.AuthenticateType
import com.selvoro.globoid.connect.oauth.openid.OpenIdConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Represents an authorization request for initiating the
 * Authorization Code Flow using Proof Key for Code Exchange (PKCE).
 */
class ExternalUserAgentAuthorizationRequest private constructor(
    val authorizationRequest: AuthorizationRequest
) {
    /**
     * Builder class for constructing an instance of `ExternalUserAgentAuthorizationRequest`.
     *
     * Ensures the creation of a valid authorization request for the OAuth flow using the Authorization Code Flow with PKCE.
     *
     * @property authorizationRequestBuilder Underlying builder for creating the `AuthorizationRequest`.
     */
    class Builder (
        globoIdSettings: GloboIdConnectSettings,
        type: AuthenticateType
    ) {
        /**
         * SIGN_UP selects the registrations endpoint for authorization. Both types share the same
         * token endpoint.
         */
        private val externalUserAgentServiceConfiguration: AuthorizationServiceConfiguration =
            ExternalUserAgentServiceConfiguration(OpenIdConfiguration(globoIdSettings.environment)).let {
                it.serviceConfiguration(type)
            }

        /**
         * Starts with response type "code" plus the client ID and redirect URI from the settings.
         * Each setter below replaces this builder with the one AppAuth returns.
         */
        private var authorizationRequestBuilder = AuthorizationRequest.Builder(
            externalUserAgentServiceConfiguration,
            globoIdSettings.clientID,
            RESPONSE_TYPE_CODE,
            globoIdSettings.redirectUri
        )

        fun build(): ExternalUserAgentAuthorizationRequest {
            // Each call builds from the setters applied so far, so build can be called again after
            // more setters.
            val authorizationRequest = authorizationRequestBuilder.build()
            return ExternalUserAgentAuthorizationRequest(
                authorizationRequest = authorizationRequest
            )
        }

        /**
         * The caller's map is copied, not changed. The platform pair is added last, so it
         * overrides any "platform" key the caller passes.
         */
        fun setAdditionalParameters(
            additionalParameters: Map<String, String?>
        ): Builder = apply {
            authorizationRequestBuilder = authorizationRequestBuilder.setAdditionalParameters(
                additionalParameters.toMutableMap().apply {
                    put(PLATFORM_PARAM_KEY, PLATFORM_PARAM_VALUE)
                }
            )
        }

        fun setPrompt(prompt: List<String>) = apply {
            authorizationRequestBuilder = authorizationRequestBuilder.setPromptValues(prompt)
        }

        /**
         * "openid" and "profile" are always requested, and duplicates collapse in the set. For
         * example, setScopes("email", "openid") requests openid, profile and email.
         */
        fun setScopes(vararg requestedScopes: String): Builder = apply {
            authorizationRequestBuilder = authorizationRequestBuilder.setScopes(
                mutableSetOf("openid", "profile").apply {
                    addAll(requestedScopes)
                }
            )
        }
    }

    companion object {
        /**
         * Default response type used in OIDC requests. This constant represents the authorization code flow.
         */
        const val RESPONSE_TYPE_CODE = "code"

        /**
         * Platform parameter key to identify the type of app in GloboId OpenIdConnect flows.
         */
        const val PLATFORM_PARAM_KEY = "platform"

        /**
         * Platform parameter value to specify that the request is from an Android app.
         */
        const val PLATFORM_PARAM_VALUE = "android-app"
    }
}
