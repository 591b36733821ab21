/*
 * Groups a team's text fields, each defaulting to empty, with a required Compose Color.
 */
package com.selvoro.confront.presentation.components.goalcard

import androidx.compose.ui.graphics.Color

data class GoalCardTeamData(
    val name: String = "",
    val abbreviation: String = "",
    val shieldUrl: String = "",
    val color: Color,
)
