/*
 * Serializable trendings block: a header plus a list of items, each with string index, url,
 * section and title.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataTrendings(
    val content: Content,
    override val type: String
) : ApiBlockData {
    @Serializable
    data class Content(
        val header: String,
        val items: List<TrendingItem>
    )

    /**
     * The index is held as a String, so it is not parsed as a number.
     */
    @Serializable
    data class TrendingItem(
        val index: String,
        val url: String,
        val section: String,
        val title: String
    )
}
