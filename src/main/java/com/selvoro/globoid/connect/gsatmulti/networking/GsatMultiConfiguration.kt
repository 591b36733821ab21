/*
 * Maps a GloboIDEnvironment to the gsatmulti base URL in the same way as the login flow
 * configuration, with a gsatmulti host.
 */
package com.selvoro.globoid.connect.gsatmulti.networking

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

class GsatMultiConfiguration(private val environment: GloboIDEnvironment) {

    // Builds the gsatmulti host for the configured environment
    var host: () -> StringBuilder = {
        when (environment) {
            // Production uses a fixed host, and every other environment falls to the dev-domain
            // branch.
            GloboIDEnvironment.PROD -> StringBuilder("https://gsatmulti.identity.example")
            else -> StringBuilder("https://gsatmulti.${environment.name.lowercase()}.identity-dev.example")
        }
    }
}
