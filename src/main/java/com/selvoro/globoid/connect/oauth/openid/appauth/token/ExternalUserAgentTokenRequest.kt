/*
 * Wraps an AppAuth TokenRequest so it can be passed around as one value.
 */
package com.selvoro.globoid.connect.oauth.openid.appauth.token

import net.openid.appauth.TokenRequest

class ExternalUserAgentTokenRequest(val tokenRequest: TokenRequest)
