/*
 * Builds the entitlements endpoint URI: PROD maps to a fixed host, and any other environment maps
 * to a host that carries its lowercased name.
 */
package com.selvoro.globoid.connect.entitlements.networking

import android.net.Uri
import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

class EntitlementsConfiguration(private val environment: GloboIDEnvironment) {

    /**
     * Being a var, host can be replaced; each call yields a fresh builder, so appends never pile
     * up.
     */
    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> {
               StringBuilder("https://devices.accounts.example")
            }
            else -> {
                StringBuilder("https://devices.accounts.${environment.name.lowercase()}.internal.example")
            }
        }
    }

    fun entitlementsEndpoint(): Uri = Uri.parse(
        host()
            .append("/api/v1/entitlements")
            .toString()
    )

}
