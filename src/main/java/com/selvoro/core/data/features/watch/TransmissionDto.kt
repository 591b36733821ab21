/*
 * Gson model of a transmission with its url, period, label, status and live flag, plus a nested
 * VideoDto read from the "video" object.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class TransmissionDto(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("ao_vivo")
    val isLive: Boolean? = null,

    @SerializedName("periodo")
    val period: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("video")
    val video: VideoDto? = null
)
