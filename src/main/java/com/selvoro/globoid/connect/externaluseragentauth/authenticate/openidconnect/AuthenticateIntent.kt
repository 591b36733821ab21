/*
 * Builds the intent that starts AuthenticateActivity with a metrics session id and a request code.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import android.content.Context
import android.content.Intent

internal class AuthenticateIntent {
    companion object {
        /**
         * Either extra may be null; FLAG_ACTIVITY_NO_HISTORY keeps the activity out of the history
         * stack once the user leaves it.
         */
        fun build(context: Context, metricsSessionId: String?, requestCode: String?) =
            Intent(
                context,
                AuthenticateActivity::class.java
            ).putExtra(AuthenticateConstants.SESSION_ID_EXTRA_KEY, metricsSessionId)
                .putExtra(AuthenticateConstants.REQUEST_CODE_EXTRA_KEY, requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
}
