/*
 * Holds a news headline and its link, both required non-null strings.
 */
package com.selvoro.core.domain.entity

data class TeamNews(
    val title: String,
    val url: String
)
