/*
 * Builds the tracking service base URL from the environment: production uses a fixed host, and any
 * other environment puts its lowercased name into an internal host.
 */
package com.selvoro.globoid.connect.tracking.networking

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment
import java.util.Locale

class TrackingConfiguration(private val environment: GloboIDEnvironment) {

    /**
     * A mutable lambda, so the URL is rebuilt on each call and callers can replace it.
     */
    var host: () -> String = {
        when (environment) {
            GloboIDEnvironment.PROD -> "https://trackid.accounts.provider.example"
            else -> {
                val env = environment.name.lowercase(Locale.ROOT)
                "https://trackid.accounts.$env.provider-internal.example"
            }
        }
    }
}
