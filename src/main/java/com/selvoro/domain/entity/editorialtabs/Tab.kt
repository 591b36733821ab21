package com.selvoro.domain.entity.editorialtabs

/**
 * One editorial tab: its title and the url of the feed it opens.
 */
data class Tab(
    val title: String,
    val url: String
)
