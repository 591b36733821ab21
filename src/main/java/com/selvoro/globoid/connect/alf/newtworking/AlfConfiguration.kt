/*
 * Builds the ALF base URL for an environment: PROD gets a fixed host, and any other entry gets its
 * lowercased name as a subdomain of an internal host.
 */
package com.selvoro.globoid.connect.alf.newtworking

import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

class AlfConfiguration(private val environment: GloboIDEnvironment) {
    /**
     * Each invocation builds a new StringBuilder, so appending to one result leaves later calls
     * unaffected.
     */
    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> {
                StringBuilder("https://alf.example")
            }
            else -> {
                val envName = environment.name.lowercase()
                var host = "https://alf.$envName.internal.example"
                StringBuilder(host)
            }
        }
    }
}
