/*
 * Holds one transmission read from JSON: url, live flag, period, label and status, plus a nested
 * VideoDto that Gson fills from the same payload.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class TransmissionDto(
    @SerializedName("url") val url: String? = null,
    @SerializedName("ao_vivo") val isLive: Boolean? = null,
    @SerializedName("periodo") val period: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("video") val video: VideoDto? = null
)
