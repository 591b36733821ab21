/*
 * Gson maps the player and rating tokens to the JSON keys id_voto_a and id_voto_b.
 */
package com.selvoro.ge.ratetheplayers.data

import com.google.gson.annotations.SerializedName

data class TokenVote(
        @field:SerializedName("id_voto_a") val playerIdToken: String,
        @field:SerializedName("id_voto_b") val ratingIdToken: String
)
