/*
 * Describes one content block's JSON for kotlinx.serialization: a summary with dates and
 * description, an optional playlist, and a list of linked items whose images carry two srcset
 * entries.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing; only playlist may be absent. The JSON
 * key "vemPorAi" fills comeAround.
 */
@Serializable
data class ApiBlockDataNovelsResume(
    val playlist: Playlist? = null,
    val summaryDate: String,
    val summaryDescription: String,
    val dateInfo: String,
    @SerialName("vemPorAi") val comeAround: List<ComeAround>,
    override val type: String,
): ApiBlockData {
    @Serializable
    data class Playlist(
        val image: ImageNovelsResume,
        val url: String
    )

    /**
     * Items without an image decode with a null image.
     */
    @Serializable
    data class ComeAround(
        val image: ImageNovelsResume? = null,
        val title: String,
        val url: String,
    )

    @Serializable
    data class ImageNovelsResume(
        val srcset: SrcSet,
        val src: String,
        val width: Int,
        val height: Int,
    )

    /**
     * Reads the JSON keys "2" and "3" into the two fields.
     */
    @Serializable
    data class SrcSet(
        @SerialName("2") val firstImage: String,
        @SerialName("3") val secondImage: String,
    )
}
