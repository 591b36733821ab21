/*
 * Holds optional integer crop edges and sizes; each defaults to null, so serialized input may omit
 * any of them.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class Crop(
    var x: Int? = null,
    var y: Int? = null,
    var bottom: Int? = null,
    var right: Int? = null,
    var height: Int? = null,
    var width: Int? = null
)
