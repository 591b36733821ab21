/*
 * Holds a video's description as immutable data: one Metadata record about the content and a list
 * of Resource entries for playback. Nested types group related values. The classes have no logic
 * beyond what data classes and the enum generate, so equality, copy and toString cover every
 * constructor property.
 */
package com.selvoro.video.sdk.model

/**
 * Two instances are equal only when their metadata and their resources lists, compared element by
 * element in order, are equal.
 */
data class VideoInfo(
    val metadata: Metadata,
    val resources: List<Resource>
) {
    /**
     * Nullable fields such as description, duration, serviceId, the ad values and contentRating
     * may be absent, while list fields are non-null but may be empty.
     */
    data class Metadata(
        val id: Long,
        val title: String,
        val description: String?,
        val type: Type,
        val isSubscriberOnly: Boolean,
        val programId: Long,
        val program: String,
        val kind: String,
        val channelId: Long,
        val channel: String,
        val category: String,
        val createdAt: String,
        val exhibitedAt: String,
        val duration: Long?,
        val urlForConsumption: String?,
        val isArchived: Boolean,
        val isAdult: Boolean,
        val serviceId: Long?,
        val mediaRights: List<String>,
        val cuePoints: List<CuePoint>,
        val languages: List<Language>,
        val adUnit: String?,
        val adCustomData: String?,
        val adAccountId: String?,
        val adCmsId: String?,
        val accessibleOffline: Boolean,
        val contentRating: String?,
        val contentRatingCriteria: List<String>,
        val selfRated: Boolean,
        val verifyContentRating: Boolean,
        val lowLatency: Boolean,
        val smartMosaicContent: List<Mosaic>
    ) {
        /**
         * Each language owns its own list of representations, so the same format string can repeat
         * across languages.
         */
        data class Language(
            val language: String,
            val representations: List<Representation>
        ) {
            data class Representation(
                val format: String,
                val value: String
            )
        }

        /**
         * Every field is nullable, so a cue point may arrive without a time, title or type.
         */
        data class CuePoint(
            val time: Long?,
            val title: String?,
            val type: String?
        )

        data class Mosaic(
            val language: String,
            val description: String,
            val position: String,
            val size: String
        )

        /**
         * Each constant carries a string in value that differs from its enum name, for example VOD
         * holds "Video".
         */
        enum class Type(val value: String) {
            VOD("Video"),
            LIVE("Live"),
            UNKNOWN("Unknown");
        }
    }

    /**
     * Connection fields such as url, token and cdn are required, while session, signal,
     * transmissionId, affiliateCode and the content-protection server and certificate are
     * nullable.
     */
    data class Resource(
        val url: String,
        val token: String,
        val cdn: String,
        val pop: String,
        val hasDai: Boolean,
        val assetKey: String,
        val customAssetKey: String,
        val networkCode: String,
        val expirationTime: Long,
        val thumbsPreviewBaseUrl: String,
        val thumbsUrl: String,
        val session: String?,
        val hasDrmProtectionEnabled: Boolean,
        val signal: String?,
        val transmissionId: Long?,
        val affiliateCode: String?,
        val contentProtectionServer: String?,
        val contentProtectionCertificate: String?
    )
}
