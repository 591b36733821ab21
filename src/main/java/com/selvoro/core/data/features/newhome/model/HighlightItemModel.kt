/*
 * Holds a highlight block's headline video, news list and auto-next playlist.
 */
package com.selvoro.core.data.features.newhome.model

data class HighlightItemModel(
    var trendingVideoItem: Item? = null,
    val listNews: List<Item>? = null,
    val autoNextPlaylist: List<Item>? = null,
    val urlNews: String? = null,
)
