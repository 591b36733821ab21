/*
 * Describes a contestant; only name is required, and type defaults to TEAM, imageUrl to null and
 * isWinner to false.
 */
package com.selvoro.schedule.data.model

data class Contestant(
        val contestantType: ContestantType = ContestantType.TEAM,
        val name: String,
        val imageUrl: String? = null,
        val isWinner: Boolean = false
)
