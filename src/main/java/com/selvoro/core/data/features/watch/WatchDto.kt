package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName as b_2

/**
 * Events come in three lists; a null list differs from empty.
 */
data class WatchDto(
        @b_2("data") val date: WatchDateDto? = null,
        @b_2("passado") val past: List<WatchEventDto>? = null,
        @b_2("agora") val now: List<WatchEventDto>? = null,
        @b_2("futuro") val future: List<WatchEventDto>? = null
)
