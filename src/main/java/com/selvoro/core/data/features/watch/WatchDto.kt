/*
 * Top-level watch response: a date block plus three event lists, each left null by Gson when its
 * key is absent.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class WatchDto(
        @SerializedName("data") val date: WatchDateDto? = null,
        @SerializedName("passado") val past: List<WatchEventDto>? = null,
        @SerializedName("agora") val now: List<WatchEventDto>? = null,
        @SerializedName("futuro") val future: List<WatchEventDto>? = null
)
