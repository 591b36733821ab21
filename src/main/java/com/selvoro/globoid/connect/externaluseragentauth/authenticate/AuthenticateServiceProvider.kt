/*
 * Creates the sign-in and sign-up service for a context, backed by
 * ExternalUserAgentAuthorizationService.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate

import android.content.Context
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateServiceImpl
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthorizationService

internal class AuthenticateServiceProvider(private val context: Context) {
    /**
     * Each call builds a new pair of instances.
     */
    fun provide(): AuthenticateService =
        AuthenticateServiceImpl(context, ExternalUserAgentAuthorizationService(context))
}
