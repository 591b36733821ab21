/*
 * Picks which user-info service to build from the authentication mode stored in the StateManager.
 * Each call to provide makes a new UserInfoServiceImpl with a fresh HttpClientImpl. It shares the
 * same StateManager and takes the endpoint from the settings' environment.
 */
package com.selvoro.globoid.connect.operation.userinfo

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.client.HttpClientImpl
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode
import com.selvoro.globoid.connect.oauth.networking.oauth.OAuthHTTPServiceImpl
import com.selvoro.globoid.connect.oauth.openid.OpenIdConfiguration

internal class UserInfoServiceProvider(
    private val settings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    private val stateManager: StateManager
) {

    fun provide(): UserInfoService {
        // No stored mode counts as OIDC. Any mode other than GLBID takes the else branch, which
        // wraps the client in OAuthHTTPServiceImpl and uses the OpenID user-info endpoint.
        val authenticationMode = stateManager.get(AuthenticationMode::class.java)
            ?: AuthenticationMode.OIDC

        return when (authenticationMode) {
            // GLBID uses the bare client and the device configuration's endpoint.
            AuthenticationMode.GLBID -> UserInfoServiceImpl(
                HttpClientImpl(),
                stateManager,
                DevicesConfiguration(settings.environment).glbIdUserInfoEndpoint()
            )
            else -> UserInfoServiceImpl(
                OAuthHTTPServiceImpl(HttpClientImpl()),
                stateManager,
                OpenIdConfiguration(settings.environment).userInfoEndpoint
            )
        }
    }
}
