/*
 * Holds a championship's id and name, read from JSON by Gson.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class ChampionshipDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nome") val name: String? = null
)
