/*
 * Holds one team's fields as parsed from JSON keys; every field is nullable and defaults to null
 * when absent.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class WatchTeamDto (

    @SerializedName("id")
    val id : Int? = null,

    @SerializedName("sigla")
    val initials: String? = null,

    @SerializedName("nome_popular")
    val popularName: String? = null,

    @SerializedName("escudos")
    val shields: ShieldsDto? = null,

    @SerializedName("cores")
    val colors: ColorsDto? = null

)
