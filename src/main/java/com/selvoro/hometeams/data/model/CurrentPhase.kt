/*
 * Phase details where position defaults to null and isOnCurrentPhase to false.
 */
package com.selvoro.hometeams.data.model

data class CurrentPhase(
    val name: String? = "",
    val group: String? = "",
    val isOnCurrentPhase: Boolean? = false,
    val position: Int? = null
)
