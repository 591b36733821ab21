/*
 * Holds a serializable social-embed block with an optional caption, media and draft content, and
 * copies its fields into the SDK's ApiBlockDataEmbedSocial. The caller supplies the draft content
 * for that copy.
 */
package com.selvoro.confront.model

import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEmbedSocial
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataEmbedSocialGe(
    val caption: String? = null,
    val url: String,
    val media: String? = null,
    val draftContent: ApiRawPostResourceBodyData? = null,
    val embedData: ApiBlockDataEmbedSocial.EmbedSocialEmbedData,
    override val type: String
) : ApiBlockData {
    /**
     * The draftContent parameter shadows the property, so the result carries the passed value
     * rather than this object's own draftContent. Every other field is copied unchanged.
     */
    fun toApiBlockDataEmbedSocialGe(draftContent: ApiRawPostResourceBodyData) =
        ApiBlockDataEmbedSocial(
            caption = caption,
            url = url,
            media = media,
            draftContent = draftContent,
            embedData = embedData,
            type = type
        )
}
