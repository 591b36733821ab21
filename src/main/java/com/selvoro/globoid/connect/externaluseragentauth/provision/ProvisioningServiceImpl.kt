/*
 * Builds a two-level address. The provisioning page of the chosen front end for the service is
 * URL-encoded into the url parameter of the devices external endpoint, and a return address and
 * the app id are added. The activity opened with this address reports to the result parked in the
 * shared holder just before, which replaces any earlier one.
 */
package com.selvoro.globoid.connect.externaluseragentauth.provision

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionActivity
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionConstants
import com.selvoro.globoid.connect.externaluseragentauth.session.ExternalUserAgentSessionResultInstance
import com.selvoro.globoid.connect.flow.networking.FlowConfiguration
import com.selvoro.globoid.connect.gsatmulti.networking.GsatMultiConfiguration
import java.net.URLEncoder

/**
 * Opens the provisioning page of the service in the external user agent, as the user data
 * enhancement does, and reports through the given result.
 */
internal class ProvisioningServiceImpl(
    private val context: Context,
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings
) {
    fun execute(parameters: ProvisioningParameters, result: ExternalUserAgentSessionResult) {
        // Stored before the activity starts, so it is in place when the activity reports.
        ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult = result
        // LOGIN picks the flow host and GSATMULTI the gsatmulti host. The service id is then added
        // as a path part: for example, service 42 gives host + "/42".
        val provisioningUrl = when (parameters.environment) {
            ProvisioningEnvironment.LOGIN -> FlowConfiguration(globoIDSettings.environment).host()
            ProvisioningEnvironment.GSATMULTI -> GsatMultiConfiguration(globoIDSettings.environment).host()
        }.append("/${parameters.serviceID}")
        // A null returnUrl falls back to the SDK's provisioning redirect address.
        val returnUrl = parameters.returnUrl ?: ExternalUserAgentSessionConstants.provisioningRedirectUrl
        // Only the inner page address is encoded, because it carries its own separators. returnUrl
        // and appId go in exactly as given.
        val uri = DevicesConfiguration(globoIDSettings.environment)
            .externalEndpoint()
            .append("?url=${URLEncoder.encode(provisioningUrl.toString(), "UTF-8")}")
            .append("&return_url=$returnUrl")
            .append("&app_id=${globoIDSettings.appId}")
        val intent = Intent(context, ExternalUserAgentSessionActivity::class.java)
        intent.putExtra(ExternalUserAgentSessionConstants.externalUserAgentSession, uri.toString())
        ContextCompat.startActivity(context, intent, null)
    }
}
