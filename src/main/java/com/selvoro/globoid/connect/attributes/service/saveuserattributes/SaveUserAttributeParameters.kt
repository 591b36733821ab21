/*
 * Bundles the client ID, the user's glbID and the attribute to store for one save request.
 */
package com.selvoro.globoid.connect.attributes.service.saveuserattributes

import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute

data class SaveUserAttributeParameters(
    val clientID: String,
    val glbID: String,
    val userAttribute: GloboIDUserAttribute
)
