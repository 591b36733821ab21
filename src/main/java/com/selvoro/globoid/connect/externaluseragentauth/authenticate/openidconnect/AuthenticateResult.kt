/*
 * Receives the outcome of an authentication flow. Each hook does nothing by default, so a subclass
 * overrides only the ones it needs.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

abstract class AuthenticateResult {

    open fun onAuthenticate(globoIdConnectTokens: GloboIdConnectTokens) = Unit

    open fun onCancel() = Unit

    open fun onFailure(error: Throwable) = Unit
}
