/*
 * Holds an AppAuth TokenResponse, which only code in the same module can read.
 */
package com.selvoro.globoid.connect.oauth.openid.appauth.token

import net.openid.appauth.TokenResponse

class ExternalUserAgentTokenResponse(internal val tokenResponse: TokenResponse)
