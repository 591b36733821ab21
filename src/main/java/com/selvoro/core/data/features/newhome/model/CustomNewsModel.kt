/*
 * Holds the mapped editorial URL and the three news and video Item lists.
 */
package com.selvoro.core.data.features.newhome.model

data class CustomNewsModel(
    val urlEditorial: String,
    val lastNews: List<Item> = emptyList(),
    val lastVideos: List<Item> = emptyList(),
    val trendingVideos: List<Item> = emptyList(),
)
