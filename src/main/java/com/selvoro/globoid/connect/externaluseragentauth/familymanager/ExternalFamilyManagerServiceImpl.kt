/*
 * Builds the family page address for the settings' environment and starts the session activity
 * with it. Before that, it parks a result object in the shared holder that the activity reports
 * to.
 */
package com.selvoro.globoid.connect.externaluseragentauth.familymanager

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.selvoro.globoid.connect.accountManagement.AccountManagementConfiguration
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionActivity
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionResultInstance

/**
 * Opens the family management page, as the avatar manager opens its own; only errors reach the
 * caller.
 */
internal class ExternalFamilyManagerServiceImpl(
    private val context: Context,
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings
) {
    fun execute(darkMode: Boolean, onErrorCallback: (error: Throwable) -> Unit) {
        // Set before the activity starts, and it replaces any earlier caller's result. Success and
        // cancel end without telling the caller.
        ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult =
            object : ExternalUserAgentSessionResult() {
                override fun onSuccess() {}

                override fun onFailure(error: Throwable) {
                    onErrorCallback(error)
                }

                override fun onCancel() {}
            }
        // The host builder is extended in place. With darkMode true the address is host +
        // "/family/?mode=dark&origin=sdk"; with false it is host + "/family/?origin=sdk".
        val familyURL = AccountManagementConfiguration(globoIDSettings.environment).host()
            .append("/family/?")
            .apply { if (darkMode) append("mode=dark&") }
            .append("origin=sdk")
            .toString()
        val intent = Intent(context, ExternalUserAgentSessionActivity::class.java)
        // The address is passed under a literal key, not the constant the other services use.
        intent.putExtra("externalUserAgentSession", familyURL)
        ContextCompat.startActivity(context, intent, null)
    }
}
