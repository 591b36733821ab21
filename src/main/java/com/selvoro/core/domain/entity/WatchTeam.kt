/*
 * Holds a team's name, SVG and PNG shield URLs and three colors, all nullable.
 */
package com.selvoro.core.domain.entity

data class WatchTeam(
    val name: String?,
    val svgShieldUrl: String?,
    val pngShieldUrl: String?,
    val primaryColor: String?,
    val secondaryColor: String?,
    val tertiaryColor: String?
)
