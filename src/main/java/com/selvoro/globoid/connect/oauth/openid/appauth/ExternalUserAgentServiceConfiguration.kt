package com.selvoro.globoid.connect.oauth.openid.appauth

import com.selvoro.globoid.connect.oauth.authenticate.AuthenticateType
import com.selvoro.globoid.connect.oauth.openid.OpenIdConfiguration
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Configuration class for OpenID Connect authorization service.
 * Provides specific authorization service configurations for different authentication types.
 *
 * @property signInAuthorizationServiceConfiguration The configuration for the sign-in authentication type.
 * @property signUpAuthorizationServiceConfiguration The configuration for the sign-up authentication type.
 */
internal class ExternalUserAgentServiceConfiguration(openIdConfiguration: OpenIdConfiguration) {
    /**
     * Sign-in authorizes at the authorization endpoint. Both configurations share the token
     * endpoint, so codes from either flow are exchanged the same way.
     */
    private val signInAuthorizationServiceConfiguration = AuthorizationServiceConfiguration(
        openIdConfiguration.authorizationEndpoint,
        openIdConfiguration.tokenEndpoint
    )

    /**
     * Sign-up sends the user to the registrations endpoint in place of the authorization endpoint.
     */
    private val signUpAuthorizationServiceConfiguration = AuthorizationServiceConfiguration(
        openIdConfiguration.registrationsEndpoint,
        openIdConfiguration.tokenEndpoint
    )

    /**
     * Returns the authorization service configuration based on the provided [AuthenticateType].
     *
     * @param type The type of authentication; SIGN_UP uses the sign-up configuration, any other type the sign-in one.
     * @return The [AuthorizationServiceConfiguration] appropriate for the provided [AuthenticateType].
     */
    fun serviceConfiguration(type: AuthenticateType) =
        when (type) {
            // Every type other than SIGN_UP falls back to sign-in, so a new type lands there
            // unless a branch is added for it.
            AuthenticateType.SIGN_UP -> signUpAuthorizationServiceConfiguration
            else -> signInAuthorizationServiceConfiguration
        }
}
