/*
 * Gson-mapped suggestions payload: the echoed query and its list of featured content.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchSuggestionsResponse(
    @SerializedName("query")
    val query: String,
    @SerializedName("featuredContent")
    val featuredContent: List<FeatureContentResponse>
)
