/*
 * Suggestion entry tagged by Type, which defaults to SUGGESTION.
 */
package com.selvoro.search.domain.model

import androidx.annotation.Keep

@Keep
data class SearchSuggestionDomain(
    val title: String,
    val url: String,
    val parent: String,
    val product: String,
    val type: Type = Type.SUGGESTION
) {

    /**
     * True only for URLs that start with "/busca/json/", whatever the Type.
     */
    fun isSuggestion() = url.startsWith("/busca/json/")

    @Keep
    enum class Type {
        SUGGESTION, RECENT, QUERY
    }
}
