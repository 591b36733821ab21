/*
 * Groups a search profile name, query text and SearchParams into one object Gson maps using the
 * search_profile key.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("search_profile")
    val searchProfile: String,
    @SerializedName("query")
    val query: String,
    @SerializedName("params")
    val params: SearchParams
)
