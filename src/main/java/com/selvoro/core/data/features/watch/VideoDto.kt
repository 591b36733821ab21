/*
 * Gson model of a video whose id comes from the key "identifier" and thumbnail from "thumb".
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("identifier")
    val id: String? = null,

    @SerializedName("thumb")
    val thumbUrl: String? = null
)
