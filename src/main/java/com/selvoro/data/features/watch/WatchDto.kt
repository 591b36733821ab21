/*
 * Top-level payload: a date block plus passado, agora and futuro event lists; a missing key leaves
 * its list null, not empty.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class WatchDto(
    @SerializedName("data") val date: WatchDateDto? = null,
    @SerializedName("passado") val past: List<WatchEventDto>? = null,
    @SerializedName("agora") val now: List<WatchEventDto>? = null,
    @SerializedName("futuro") val future: List<WatchEventDto>? = null
)
