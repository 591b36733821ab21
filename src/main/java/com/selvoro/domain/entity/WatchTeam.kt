/*
 * Describes a team by name, SVG and PNG shield URLs and three colour strings, all nullable.
 */
package com.selvoro.domain.entity

data class WatchTeam(val name: String?,
                     val svgShieldUrl: String?,
                     val pngShieldUrl: String?,
                     val primaryColor: String?,
                     val secondaryColor: String?,
                     val tertiaryColor: String?)
