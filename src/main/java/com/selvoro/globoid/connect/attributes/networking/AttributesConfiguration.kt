/*
 * Builds attribute service URIs: the PROD environment maps to the production host, and any other
 * environment maps to the test host.
 */
package com.selvoro.globoid.connect.attributes.networking

import android.net.Uri
import com.selvoro.globoid.connect.core.model.GloboIDEnvironment

internal class AttributesConfiguration(environment: GloboIDEnvironment) {
    /**
     * Yields a new StringBuilder per call, so appends never carry over between endpoint calls.
     */
    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://api.example")
            else -> StringBuilder("https://api-test.example")
        }
    }

    fun attributeEndpoint(glbID: String): Uri {
        return Uri.parse(host().append("/v1/attribute/glbid/$glbID").toString())
    }

    fun attributeEndpoint(): Uri {
        return Uri.parse(host().append("/v1/attribute/glbid").toString())
    }
}
