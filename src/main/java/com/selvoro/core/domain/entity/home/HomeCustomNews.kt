/*
 * Bundles home news items with one trending video, and both default to empty values when omitted.
 */
package com.selvoro.core.domain.entity.home

import androidx.compose.runtime.Immutable

@Immutable
data class HomeCustomNews(
    val newsList: List<HomeCustomNewsItem> = emptyList(),
    val trendingVideo: TrendingVideo = TrendingVideo()
)
