/*
 * Describes the JSON body of a video session response for kotlinx.serialization, mapping
 * snake_case keys to camelCase properties through @SerialName. Properties with defaults may be
 * absent from the JSON, while a missing required key makes decoding fail.
 */
package com.selvoro.video.sdk.api.videosession.response

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When session is absent it decodes as null.
 */
@Serializable
data class VideoSessionResponse(
    val sources: List<SourceResponse>,
    val resource: ResourceResponse,
    @SerialName("thumbs_preview_base_url") val thumbsPreviewBaseUrl: String,
    @SerialName("thumbs_url") val thumbsUrl: String,
    val session: String? = null,
    val metadata: MetadataResponse
) {
    /**
     * customAssetKey and networkCode become empty strings when omitted, but assetKey must be
     * present.
     */
    @Serializable
    data class SourceResponse(
        val cdn: String,
        val pop: String,
        val url: String,
        val token: String,
        val dai: Boolean,
        @SerialName("asset_key") val assetKey: String,
        @SerialName("custom_asset_key") val customAssetKey: String = "",
        @SerialName("network_code") val networkCode: String = "",
        @SerialName("expiration_time") val expirationTime: Long
    )

    /**
     * contentProtection must be present even though both of its fields are optional.
     */
    @Serializable
    data class ResourceResponse(
        @SerialName("drm_protection_enabled") val drmProtectionEnabled: Boolean,
        val signal: String? = null,
        @SerialName("transmission_id") val transmissionId: Long? = null,
        @SerialName("content_protection") val contentProtection: ContentProtectionResponse,
        @SerialName("affiliate_code") val affiliateCode: String? = null
    ) {
        /**
         * The JSON key "cert" fills certificate.
         */
        @Serializable
        data class ContentProtectionResponse(
            val server: String? = null,
            @SerialName("cert") val certificate: String? = null
        )
    }
}
