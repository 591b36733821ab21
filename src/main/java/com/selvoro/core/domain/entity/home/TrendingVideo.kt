/*
 * Describes one trending video, and its defaults let HomeCustomNews build an empty placeholder
 * without arguments.
 */
package com.selvoro.core.domain.entity.home

import androidx.compose.runtime.Immutable

@Immutable
data class TrendingVideo(
    val id: Int = 0,
    val title: String = "",
    val url: String = "",
    val imageUrl: String = ""
)
