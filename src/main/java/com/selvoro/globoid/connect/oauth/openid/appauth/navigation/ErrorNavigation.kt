package com.selvoro.globoid.connect.oauth.openid.appauth.navigation

import android.content.Context
import android.content.Intent

private const val ERROR_ACTIVITY_NAME =
    "com.selvoro.globoid.connect.mobile.externaluseragentauth.exception.UnsupportedBrowserErrorActivity"

class ErrorNavigation(private val context: Context) {

    // The activity is resolved by name; without it on the classpath no intent is built.
    private fun getErrorActivityIntent(context: Context): Intent? {
        return try {
            Intent(context, Class.forName(ERROR_ACTIVITY_NAME))
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Does nothing when the error activity class is absent, because startActivity runs only on a
     * non-null intent.
     */
    fun navigateToUnsupportedBrowserScreen() =
        getErrorActivityIntent(context)?.run { context.startActivity(this) }
}
