/*
 * Serializable block data carrying a caption, an id, a type string and titled content holding a
 * list of linked items.
 */
package com.selvoro.draftjssdk.datatypesapi

@kotlinx.serialization.Serializable
data class ApiBlockDataEntendaOCaso(
    val caption: String,
    val id: String,
    val contentData: ContentData,
    override val type: String,
) : ApiBlockData {
    @kotlinx.serialization.Serializable
    data class ContentData(
        val title: String,
        val items: List<ContentDataItem>
    )

    /**
     * Each item pairs a url with a title string.
     */
    @kotlinx.serialization.Serializable
    data class ContentDataItem(
        val url: String,
        val title: String
    )
}
