/*
 * Search parameters built in Kotlin: omitted arguments default to from 0, size 10 and null
 * filterSpecies and species, and Gson writes them under the listed keys.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchParams(
    @SerializedName("q")
    val q: String,
    @SerializedName("from")
    val from: Int = 0,
    @SerializedName("size")
    val size: Int = 10,
    @SerializedName("filterSpecies")
    val filterSpecies: Boolean? = null,
    @SerializedName("species")
    val species: List<String>? = null,
)
