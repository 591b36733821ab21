/*
 * Starts the user data enhancement flow in an external browser. It stores the callback in the
 * shared slot, builds an inner page URL from the fields and extra parameters, and URL-encodes that
 * URL into the device endpoint's url parameter. It then launches ExternalUserAgentSessionActivity
 * with the result, which reports back through the stored callback.
 */
package com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement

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
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class UserDataEnhancementServiceImpl(
    private val context: Context,
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
) : UserDataEnhancementService {

    @Throws(UnsupportedEncodingException::class)
    override fun execute(parameters: UserDataEnhancementParameters, result: ExternalUserAgentSessionResult) {
        // This must be set before the activity starts, because the activity reads the slot when
        // the session ends.
        ExternalUserAgentSessionResultInstance.externalUserAgentSessionResult = result

        // The fields [CPF, PHONE] become "cpf, phone", with a space after each comma.
        val fields = parameters.fields.joinToString(", ").lowercase(Locale.US)

        // The required_data query comes after the "#/complemento" fragment marker.
        val redirectUrl = FlowConfiguration(globoIDSettings.environment).host().append("/${globoIDSettings.serviceID}#/complemento")
            .append("?required_data=${fields}")

        // Each pair is appended without encoding, and the loop relies on append adding to
        // redirectUrl in place.
        for (key in parameters.additionalParameters.keys) {
            redirectUrl.append("&$key=${parameters.additionalParameters[key]}")
        }

        // Encoding the whole inner URL once lets it travel as a single url value. This encoding
        // call is why execute declares UnsupportedEncodingException.
        val encodedRedirectUrl = URLEncoder.encode(redirectUrl.toString(), "UTF-8")

        // return_url is the custom-scheme URL that leads back into
        // ExternalUserAgentSessionActivity.
        val uri =
            DevicesConfiguration(globoIDSettings.environment)
                .externalEndpoint()
                .append("?url=$encodedRedirectUrl")
                .append("&return_url=${ExternalUserAgentSessionConstants.userDataEnhancementRedirectUrl}")
                .append("&app_id=${globoIDSettings.appId}")

        val userDataEnhancementActivity = Intent(context, ExternalUserAgentSessionActivity::class.java).apply {
            putExtra(ExternalUserAgentSessionConstants.externalUserAgentSession, uri.toString())
        }
        ContextCompat.startActivity(context, userDataEnhancementActivity, null)
    }
}
