/*
 * Team name, colour and shield for a square widget, with an optional match.
 */
package com.selvoro.core.domain.entity.widgets

data class SquareWidgetData(
    val name: String,
    val color: String,
    val shieldUrl: String,
    val match: MatchData? = null
)
