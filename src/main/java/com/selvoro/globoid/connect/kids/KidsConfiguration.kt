/*
 * Builds the kids API Uris for one GloboIDEnvironment: the host lambda gives a base URL and each
 * endpoint method appends its fixed path and parses the result.
 */
package com.selvoro.globoid.connect.kids

import android.net.Uri

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

import java.util.Locale

class KidsConfiguration(
        private val environment: GloboIDEnvironment
) {
    // Non-production environments put the lower-cased environment name into the host
    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://devices.accounts.example")
            else -> {
                // Locale.ROOT keeps lower-casing independent of the device locale.
                StringBuilder("https://devices.${environment.name.lowercase(Locale.ROOT)}.accounts.example")
            }
        }
    }

    fun authKidEndpoint(): Uri = Uri.parse(host().append("/api/v1/kids/auth").toString())
    fun kidsEndpoint(): Uri = Uri.parse(host().append("/api/v1/kids").toString())
    fun revalidateKidEndpoint(): Uri = Uri.parse(host().append("/api/v1/kids/revalidate").toString())
}
