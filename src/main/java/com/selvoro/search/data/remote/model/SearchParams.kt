package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only q is required: from defaults to 0, size to 10, the rest to null.
 */
data class SearchParams(
    @b_2("q")
    val q: String,
    @b_2("from")
    val from: Int = 0,
    @b_2("size")
    val size: Int = 10,
    @b_2("filterSpecies")
    val filterSpecies: Boolean? = null,
    @b_2("species")
    val species: List<String>? = null,
)
