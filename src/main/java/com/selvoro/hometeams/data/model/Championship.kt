/*
 * Describes a championship; every field is nullable, with strings defaulting to empty and
 * currentPhase to null.
 */
package com.selvoro.hometeams.data.model

data class Championship(
    val name: String? = "",
    val badgeUrl: String? = "",
    val currentPhase: CurrentPhase? = null,
    val championshipUrl: String? = "",
    val type: String? = "",
    val url: String? = ""
)
