/*
 * Identifies a match phase by a required numeric id and name.
 */
package com.selvoro.schedule.data.model

data class Phase(
    val id: Int,
    val name: String
)
