/*
 * Models a podcast block's data for kotlinx.serialization. The outer class carries identifiers,
 * the block type and a nested Podcast, which in turn holds a platform string and PlayerParameters.
 * Every field defaults to null except podcast, type and Podcast's two fields.
 */
package com.selvoro.draftjssdk.datatypesapi

import com.selvoro.draftjssdk.datatypesapi.serializer.StringOrEmptySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * podcast and type have no defaults, so decoding fails when either key is absent.
 */
@Serializable
data class ApiBlockDataMultiContentPodcast(
    val audioId: String? = null,
    val podcastChannelId: String? = null,
    val episodeId: StringOrEmptySerializer? = null,
    val organizationId: String? = null,
    val podcastId: StringOrEmptySerializer? = null,
    val tritonEpisodeId: StringOrEmptySerializer? = null,
    val tritonPodcastId: String? = null,
    val podcast: Podcast,
    override val type: String
) : ApiBlockData {
    /**
     * Both fields are required, so a podcast object missing either one fails to decode.
     */
    @Serializable
    data class Podcast(
        val platform: String,
        val playerParameters: PlayerParameters
    )
    @Serializable
    data class PlayerParameters(
        val audioURL: String? = null,
        val episodeTitle: String? = null,
        val podcastTitle: String? = null,
        val shareUrl: String? = null,
        val author: String? = null,
        val publishedAt: String? = null,
        val duration: Double? = null,
        val artworkURL: String? = null,
        val productColor: String? = null,
        @SerialName("audio")
        val sgrAudio: String? = null,
        @SerialName("color")
        val sgrColor: String? = null,
        @SerialName("podcast")
        val sgrPodcast: String? = null,
        @SerialName("url")
        val sgrUrl: String? = null,
        @SerialName("url_omny")
        val urlOmny: String? = null,
        @SerialName("url_rc")
        val urlRc: String? = null,
        @SerialName("urls")
        val urlEncrypted: String? = null
    )
}
