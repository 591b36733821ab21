/*
 * Immutable value holding an optional id, caption and duration, each null by default.
 */
package com.selvoro.core.domain.entity

data class TeamHighlightsFeaturedVideo(
    val id: Int? = null,
    val caption: String? = null,
    val duration: String? = null,
)
