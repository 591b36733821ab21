/*
 * Maps the JSON keys gameID and teamID to matchId and teamId, both nullable.
 */
package com.selvoro.core.data.features.multicontent

import com.google.gson.annotations.SerializedName

data class MulticontentGameDto(
    @SerializedName("gameID")
    val matchId: Int?,
    @SerializedName("teamID")
    val teamId: Int?
)
