/*
 * Holds player display fields; the nullable photo URL and shirt number default to empty strings.
 */
package com.selvoro.confront.presentation.components.goalcard

data class GoalCardPlayerData(
    val name: String = "", val position: String = "", val photoUrl: String? = "",
    val shirtNumber: String? = ""
)
