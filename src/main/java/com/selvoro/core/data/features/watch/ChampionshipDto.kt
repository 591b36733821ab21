/*
 * Gson model of a championship whose name is read from the JSON key "nome"; a missing key leaves
 * its field null.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class ChampionshipDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("nome")
    val name: String? = null
)
