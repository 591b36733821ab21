/*
 * Opens the environment's avatar manager page in the external user agent session activity. It
 * first installs a result handler in the shared holder that forwards only failures to the caller's
 * callback. It then builds the page URL with an optional dark-mode flag and starts the activity
 * with that URL as an intent extra.
 */
package com.selvoro.globoid.connect.externaluseragentauth.avatarmanager

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionActivity
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionResultInstance

internal class ExternalAvatarManagerServiceImpl(
    private val context: Context,
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings
) : ExternalAvatarManagerService {
    override fun execute(darkMode: Boolean, onErrorCallback: (error: Throwable) -> Unit) {
        // Replaces whatever result an auto-activation run left in the holder; success and cancel
        // do nothing.
        ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult =
            object : ExternalUserAgentSessionResult() {
                override fun onSuccess() {}

                override fun onFailure(error: Throwable) {
                    onErrorCallback(error)
                }

                override fun onCancel() {}
            }

        val intent = Intent(context, ExternalUserAgentSessionActivity::class.java)
        val avatarURL = StringBuilder()
            .append(AvatarConfiguration(globoIDSettings.environment).host())
            .append("/?")
            .apply {
                if (darkMode) append("mode=dark&")
            }
            .append("origin=sdk")
            .toString()

        intent.putExtra("externalUserAgentSession", avatarURL)
        ContextCompat.startActivity(context, intent, null)
    }
}
