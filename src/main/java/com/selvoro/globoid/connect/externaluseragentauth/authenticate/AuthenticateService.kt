package com.selvoro.globoid.connect.externaluseragentauth.authenticate

import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult

/**
 * Starts the sign-in or sign-up flow in the external user agent; the outcome reaches
 * [AuthenticateResult].
 */
interface AuthenticateService {
    fun signIn(parameters: AuthenticateParameters, authenticateResult: AuthenticateResult, requestCode: String?)

    fun signUp(parameters: AuthenticateParameters, authenticateResult: AuthenticateResult, requestCode: String?)
}
