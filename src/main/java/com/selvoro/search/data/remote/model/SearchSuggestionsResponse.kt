package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null; an empty featuredContent list is still valid.
 */
data class SearchSuggestionsResponse(
    @b_2("query")
    val query: String,
    @b_2("featuredContent")
    val featuredContent: List<FeatureContentResponse>
)
