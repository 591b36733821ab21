/*
 * Carries the glbID whose attributes a GetUserAttributesService request fetches.
 */
package com.selvoro.globoid.connect.attributes.service.getuserattributes

data class GetUserAttributesParameters(
    val glbID: String
)
