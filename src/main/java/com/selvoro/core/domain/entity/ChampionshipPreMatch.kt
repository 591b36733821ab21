/*
 * Pre-match championship details, all nullable and without defaults, so every field must be
 * passed.
 */
package com.selvoro.core.domain.entity

data class ChampionshipPreMatch(
    val id: Int?,
    val name: String?,
    val popularName: String?,
    val alternativeName: String?,
    val logoUrl: String?,
    val slug: String?,
    val url: String?,
)
