/*
 * Holds an AuthApi and two private empty-string fields in a BaseController; onLogin and reset take
 * no action.
 */
package app.cast

import app.cast.api.AuthApi
import tn.DeviceService2
import app.util3.BaseController

class AuthController(private val authApi: AuthApi) : BaseController<Any>() {
    private var secret = ""
    private var token = ""

    fun onLogin(authService: DeviceService2.AuthService?) {}

    fun reset() {}
}
