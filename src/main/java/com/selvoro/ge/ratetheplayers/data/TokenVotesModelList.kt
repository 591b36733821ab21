package com.selvoro.ge.ratetheplayers.data

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The list sits under the JSON key votos and is never null.
 */
data class TokenVotesModelList(
        @field:JsonField("votos") val votos: List<TokenVote>
)
