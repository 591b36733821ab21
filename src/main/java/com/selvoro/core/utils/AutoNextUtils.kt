/*
 * Formats durations given in milliseconds for display, and converts home items into a playlist of
 * VideoContentDomain.
 */
package com.selvoro.core.utils

import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.videocontent.domain.model.VideoContentDomain

fun durationToMinutes(duration: Int?): String =
    duration?.let {
        // 45000 gives 0.75, which is below 1, so "45 seg"; 150000 gives 2.5, truncated to "2 min".
        // A null duration gives an empty string.
        val decimal = duration.toDouble() / 60_000
        if (decimal < 1) "${duration.toDouble().div(1000).toInt()} seg" else "${decimal.toInt()} min"
    } ?: ""

fun List<Item>?.toAutoNextPlaylist(): ArrayList<VideoContentDomain>? =
    this?.map {
        VideoContentDomain(
            id = it.video?.id?.toString(),
            tenant = "GE",
            url = it.video?.url,
            thumbnailUrl = it.image?.url,
            title = it.title,
            description = it.summary,
            duration = it.video?.duration,
        )
    } as? ArrayList<VideoContentDomain>
