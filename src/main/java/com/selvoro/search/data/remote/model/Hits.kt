package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * hits is non-null but may be empty; maxScore may be null.
 */
data class Hits(
    @b_2("hits")
    val hits: List<Hit>,
    @b_2("max_score")
    val maxScore: Double?
)
