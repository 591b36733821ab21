/*
 * Wraps a list of TokenVote entries under the JSON key votos for Gson.
 */
package com.selvoro.ge.ratetheplayers.data

import com.google.gson.annotations.SerializedName

data class TokenVotesModelList(
        @field:SerializedName("votos") val votos: List<TokenVote>
)
