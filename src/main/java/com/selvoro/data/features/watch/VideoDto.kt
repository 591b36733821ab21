/*
 * Maps the JSON identifier and thumb keys onto id and thumbUrl.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("identifier") val id: String? = null,
    @SerializedName("thumb") val thumbUrl: String? = null
)
