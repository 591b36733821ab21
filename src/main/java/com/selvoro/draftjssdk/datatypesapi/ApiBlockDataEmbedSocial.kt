/*
 * Describes an embedded social post block for kotlinx.serialization: a link, optional caption and
 * media, nested draft content, the type tag required by ApiBlockData, and provider metadata held
 * in a nested class.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

/**
 * Decoding fails if url, draftContent, embedData or type is missing, while a missing caption or
 * media falls back to null.
 */
@Serializable
data class ApiBlockDataEmbedSocial(
    val caption: String? = null,

    val url: String,

    val media: String? = null,

    val draftContent: ApiRawPostResourceBodyData,

    val embedData: EmbedSocialEmbedData,

    override val type: String
) : ApiBlockData {

    /**
     * Every field defaults to null, so even an empty object decodes.
     */
    @Serializable
    data class EmbedSocialEmbedData(
        val authorUrl: String? = null,

        val authorId: String? = null,

        val thumbnailUrl: String? = null,

        val width: Int? = null,

        val height: Int? = null,

        val thumbnailWidth: Int? = null,

        val thumbnailHeight: Int? = null,

        val dir: String? = null,

        val lang: String? = null,

        val date: String? = null,

        val url: String? = null,

        val title: String? = null,

        val authorName: String? = null,

        val version: String? = null,

        val providerName: String? = null,

        val mediaId: String? = null,

        val cacheAge: Long? = null,

        val providerUrl: String? = null,

        val type: String? = null
    )
}
