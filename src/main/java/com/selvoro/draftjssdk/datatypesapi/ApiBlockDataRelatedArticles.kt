/*
 * Serializable block payload: the type string required by ApiBlockData, plus a list of related
 * articles, each with a key, title and link.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataRelatedArticles(
    override val type: String,
    val articles: List<RelatedArticlesArticle>

) : ApiBlockData {

    @Serializable
    data class RelatedArticlesArticle(
        val key: String,
        val title: String,
        val link: String
    )
}
