/*
 * Pairs a news headline with the link it points to.
 */
package com.selvoro.domain.entity

data class TeamNews(
    val title: String,
    val url: String,
)
