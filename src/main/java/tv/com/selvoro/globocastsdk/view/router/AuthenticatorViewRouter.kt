/*
 * Registers the router as listener of the given AuthController on construction.
 */
package tv.com.selvoro.globocastsdk.view.router

import app.cast.AuthController

class AuthenticatorViewRouter(
    private val authenticator: AuthController,
) : BaseViewRouter() {
    init {
        authenticator.updateListener(this)
    }
}
