/*
 * Names of intent extras and a query parameter used by the authenticate flow.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

internal class AuthenticateConstants {
    companion object {
        const val M_SESSION_PARAMETER_KEY = "m_session"
        const val SESSION_ID_EXTRA_KEY = "mSessionIdExtra"
        const val REQUEST_CODE_EXTRA_KEY = "mRequestCodeExtra"
    }
}
