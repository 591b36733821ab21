/*
 * Carries the endpoint and glbID that GetUserAttributeRequest.build takes.
 */
package com.selvoro.globoid.connect.attributes.networking

import android.net.Uri

internal data class GetUserAttributeRequestParameters(
    val endpoint: Uri,
    val glbID: String,
) {
}
