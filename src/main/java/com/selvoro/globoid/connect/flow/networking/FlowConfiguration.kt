/*
 * Maps a GloboIDEnvironment to the login base URL, returning a fresh StringBuilder from each call
 * of host.
 */
package com.selvoro.globoid.connect.flow.networking

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

class FlowConfiguration(private val environment: GloboIDEnvironment) {

    // Builds the login host for the configured environment
    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://login.identity.example")
            else -> StringBuilder("https://login.${environment.name.lowercase()}.identity-dev.example")
        }
    }
}
