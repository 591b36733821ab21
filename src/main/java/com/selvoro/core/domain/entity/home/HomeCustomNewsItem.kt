/*
 * Holds one news entry as three required strings: a title, a link and an image link.
 */
package com.selvoro.core.domain.entity.home

import androidx.compose.runtime.Immutable

@Immutable
data class HomeCustomNewsItem(
    val title: String,
    val url: String,
    val imageUrl: String
)
