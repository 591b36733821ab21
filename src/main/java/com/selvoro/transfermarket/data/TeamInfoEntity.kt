/*
 * Describes one team: nickname and url default to empty strings, both badges default to null, and
 * isFavorite is the only mutable field.
 */
package com.selvoro.transfermarket.data

data class TeamInfoEntity(
    val id: String,
    val name: String,
    val nickname: String = "",
    val popularName: String,
    val slug: String,
    val colors: TeamColors,
    val url: String = "",
    val badgeSvg: String? = null,
    val badgePng: String? = null,
    var isFavorite: Boolean = false
)
