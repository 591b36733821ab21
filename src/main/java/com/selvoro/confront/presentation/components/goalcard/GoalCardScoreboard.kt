/*
 * Pairs home and away goal counts as plain integers with no defaults.
 */
package com.selvoro.confront.presentation.components.goalcard

data class GoalCardScoreboard(val home: Int, val away: Int)
