package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * query and params.q are separate fields; nothing here keeps them equal.
 */
data class SearchRequest(
    @b_2("search_profile")
    val searchProfile: String,
    @b_2("query")
    val query: String,
    @b_2("params")
    val params: SearchParams
)
