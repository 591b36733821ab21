/*
 * Serializable, all-optional description of a media file's URLs, type, size and animation flag;
 * crop defaults to Crop() rather than null.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class File(
    var thumborUrl: String? = null,
    var type: String? = null,
    var width: Int? = null,
    var url: String? = null,
    var height : Int? = null,
    var isAnimated: Boolean? = null,
    var crop: Crop? = Crop()
)
