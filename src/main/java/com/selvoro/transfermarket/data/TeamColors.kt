/*
 * Holds a team's primary, secondary and tertiary colors as plain strings.
 */
package com.selvoro.transfermarket.data

data class TeamColors(
    val primary: String,
    val secondary: String,
    val tertiary: String
)
