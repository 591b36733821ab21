package com.selvoro.core.data.features.multicontent

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both ids are nullable, so either may be missing independently of the other.
 */
data class MulticontentGameDto(
    @b_2("gameID")
    val matchId: Int?,
    @b_2("teamID")
    val teamId: Int?
)
