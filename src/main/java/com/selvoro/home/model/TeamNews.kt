/*
 * Pairs a news headline title with its URL; both are non-null strings.
 */
package com.selvoro.home.model

data class TeamNews(
    val title: String,
    val url: String
)
