/*
 * Builds the device activation address for the configured environment and opens it in
 * ExternalUserAgentSessionActivity. The result passed in is parked beforehand in a shared holder,
 * and the activity reports to that holder.
 */
package com.selvoro.globoid.connect.externaluseragentauth.activatedevice

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.deviceauthorizationgrant.DeviceAuthorizationGrantConfiguration
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionActivity
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionConstants
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionResultInstance

internal class ActivateDeviceServiceProvider(private val context: Context) {
    fun provide(): ActivateDeviceService = object : ActivateDeviceService {
        // Same address as the auto activation, without a code: the user types it on the page.
        override fun execute(additionalParameters: Map<String, String>, result: ExternalUserAgentSessionResult) {
            // Set before the activity starts, so it is already in place when the activity reports.
            // A later call replaces it, and only the latest caller hears back.
            ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult = result
            // host() returns a builder that the appends extend in place. The address ends with
            // "?redirect_uri=…&app_id=…&platform=android-app".
            val activateURL = DeviceAuthorizationGrantConfiguration(GloboIdSettingsInstance.globoIdSettings.environment)
                .host()
                .append("?redirect_uri=${ExternalUserAgentSessionConstants.deviceActivationRedirectUrl}")
                .append("&app_id=${GloboIdSettingsInstance.globoIdSettings.appId}")
                .append("&platform=android-app")
            // Each extra pair is added as "&key=value" after the fixed parameters. Nothing is
            // encoded here, so values go into the address exactly as passed.
            additionalParameters.keys.forEach {
                activateURL.append("&$it=${additionalParameters[it]}")
            }
            // The finished address travels to the activity as the session extra.
            val intent = Intent(context, ExternalUserAgentSessionActivity::class.java)
            intent.putExtra(ExternalUserAgentSessionConstants.externalUserAgentSession, activateURL.toString())
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
