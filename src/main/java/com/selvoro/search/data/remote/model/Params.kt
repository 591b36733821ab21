package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same keys as SearchParams, minus filterSpecies, with no defaults; species may be null.
 */
data class Params(
    @b_2("q")
    val q: String,
    @b_2("from")
    val from: Int,
    @b_2("size")
    val size: Int,
    @b_2("species")
    val species: List<String>?
)
