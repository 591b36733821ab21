/*
 * Holds the list of hits and their optional maximum score.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class Hits(
    @SerializedName("hits")
    val hits: List<Hit>,
    @SerializedName("max_score")
    val maxScore: Double?
)
