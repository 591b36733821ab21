/*
 * A team's name, colour string and shield image URL.
 */
package com.selvoro.core.domain.entity.widgets

data class TeamData(
    val name: String,
    val color: String,
    val shieldUrl: String
)
