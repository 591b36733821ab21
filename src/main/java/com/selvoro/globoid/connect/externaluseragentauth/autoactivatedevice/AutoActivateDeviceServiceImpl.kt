/*
 * Builds a device auto-activation URL for the configured environment and opens it in the external
 * user agent session activity. The result object is stored in a shared holder first. The URL is
 * then assembled from fixed query parameters plus any caller parameters and passed to the activity
 * as an intent extra.
 */
package com.selvoro.globoid.connect.externaluseragentauth.autoactivatedevice

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.deviceauthorizationgrant.DeviceAuthorizationGrantConfiguration
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionActivity
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionConstants
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionResultInstance

internal class AutoActivateDeviceServiceImpl(
    private val context: Context,
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings
) : AutoActivateDeviceService {

    override fun execute(
        userCode: String,
        additionalParameters: Map<String, String>,
        result: ExternalUserAgentSessionResult
    ) {
        // Set before launch, overwriting any earlier result. The avatar manager writes the same
        // holder, so the most recent launch wins.
        ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult = result
        val autoActivateURL = DeviceAuthorizationGrantConfiguration(globoIDSettings.environment)
            .autoActivateURL
        autoActivateURL
            .append("?redirect_uri=${ExternalUserAgentSessionConstants.deviceActivationRedirectUrl}")
            .append("&app_id=${GloboIdSettingsInstance.globoIdSettings.appId}")
            .append("&platform=android-app")
            .append("&code=$userCode")
        // Caller pairs follow the fixed ones in map iteration order; for code ABCD and {foo=bar}
        // the query ends with &code=ABCD&foo=bar.
        additionalParameters.keys.forEach {
            autoActivateURL.append("&$it=${additionalParameters[it]}")
        }
        val intent = Intent(context, ExternalUserAgentSessionActivity::class.java)
        intent.putExtra("externalUserAgentSession", autoActivateURL.toString())
        ContextCompat.startActivity(context, intent, null)
    }
}
