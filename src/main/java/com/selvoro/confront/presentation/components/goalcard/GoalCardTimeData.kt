/*
 * Pairs a required integer minute count with a period label that defaults to empty.
 */
package com.selvoro.confront.presentation.components.goalcard

data class GoalCardTimeData(val minutes: Int, val period: String = "")
