package com.selvoro.globoid.connect.oauth.openid

import android.net.Uri
import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

/**
 * host and issuer return a new StringBuilder on each call. append mutates it, so each endpoint
 * calls issuer() again; sharing one builder would pile up paths. The endpoints are built once, so
 * reassigning host or issuer later leaves them unchanged.
 */
internal class OpenIdConfiguration(environment: GloboIDEnvironment) {

    /**
     * The host that should be used to execute requests.
     */

    var host =  {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://goidc.example")
            else -> StringBuilder("https://goidc.${environment.name.lowercase()}.example")
        }
    }

    /**
     * The issuer used in the requests.
     */

    var issuer = { host().append("/auth/realms/sso.example") }

    /**
     * The authorization endpoint.
     */

    var authorizationEndpoint: Uri = Uri.parse(
        issuer()
            .append("/protocol/openid-connect/auth")
            .toString()
    )

    /**
     * The registration endpoint.
     */

    var registrationsEndpoint: Uri = Uri.parse(
        issuer()
            .append("/protocol/openid-connect/registrations")
            .toString()
    )

    /**
     * The token endpoint.
     */

    var tokenEndpoint: Uri = Uri.parse(
        issuer()
            .append("/protocol/openid-connect/token")
            .toString()
    )

    /**
     * The user information endpoint.
     */

    var userInfoEndpoint: Uri = Uri.parse(
        issuer()
            .append("/protocol/openid-connect/userinfo")
            .toString()
    )

    /**
     * The logout endpoint.
     */

    var endSessionEndpoint: Uri = Uri.parse(
        issuer()
            .append("/protocol/openid-connect/logout")
            .toString()
    )

}
