/*
 * Bundles what SaveUserAttributeRequest.build reads: the endpoint, the client-id header value, and
 * the glbID and attribute for the JSON body.
 */
package com.selvoro.globoid.connect.attributes.networking

import android.net.Uri
import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute

internal data class SaveUserAttributeRequestParameters(
    val endpoint: Uri,
    val clientID: String,
    val glbID: String,
    val attribute: GloboIDUserAttribute
) {
}
