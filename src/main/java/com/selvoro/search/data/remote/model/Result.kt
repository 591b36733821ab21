package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * took and status are plain Ints; hits is required, never null.
 */
data class Result(
    @b_2("took")
    val took: Int,
    @b_2("status")
    val status: Int,
    @b_2("hits")
    val hits: Hits
)
