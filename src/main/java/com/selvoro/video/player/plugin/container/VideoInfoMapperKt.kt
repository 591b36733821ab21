/*
 * Converts SDK VideoInfo models into the player's VideoInfo2 content model and maps configuration
 * strings to PlayerType and Quality. Both public converters go through buildContentMetadata.
 * toContentMetadata passes an empty resource list, so every resource-derived field comes out null,
 * false or empty. toContentMetadataFromVideo passes the video's own resources. Nested lists such
 * as cue points, languages, mosaic entries and resources each go through a private list converter.
 */
package com.selvoro.video.player.plugin.container

import com.selvoro.video.sdk.model.VideoInfo
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

private fun List<VideoInfo.Metadata.Mosaic>.toMosaicItems(): List<Mosaic2> {
    return map {
        Mosaic2(
            language = it.language,
            description = it.description,
            position = it.position,
            size = it.size
        )
    }
}

/**
 * Without resources, transmissionId, affiliate, drm, selectedResource and the thumbnail fields are
 * null, encrypted is false and fallbackResources is empty.
 */
fun VideoInfo.Metadata.toContentMetadata(): VideoInfo2 {
    return buildContentMetadata(this, emptyList())
}

private fun VideoInfo.Metadata.CuePoint.toCuepoint(): Cuepoint {
    // The zero default for time is not reached through toCuepoints, because entries without a time
    // are filtered out first.
    return Cuepoint(
        type = this.type.orEmpty(),
        title = this.title,
        time = this.time?.toInt() ?: 0
    )
}
/**
 * A cue point is kept only if it has a non-blank type and a time, so type "" or a null time drops
 * it.
 */
private fun VideoInfo.Metadata.CuePoint.isValidCuePoint(): Boolean {
    return !type.isNullOrBlank() && time != null
}

private fun List<VideoInfo.Metadata.CuePoint>.toCuepoints(): List<Cuepoint> {
    return filter { it.isValidCuePoint() }.map { it.toCuepoint() }
}

/**
 * Matching is exact and case-sensitive, so "AndroidTV" or an empty string throws
 * IllegalArgumentException.
 */
fun String.toPlayerType(): PlayerType = when (this) {
    "androidtv_hdr" -> PlayerType.ANDROID_TV_HDR
    "androidtv_sdr" -> PlayerType.ANDROID_TV_SDR
    "android_native" -> PlayerType.ANDROID_NATIVE
    "androidtv" -> PlayerType.ANDROID_TV
    else -> throw IllegalArgumentException("PlayerType is invalid")
}

/**
 * Any other value falls back to MAX, including differently cased names such as "Low".
 */
fun String.toQuality(): Quality = when (this) {
    "low" -> Quality.LOW
    "mid" -> Quality.MID
    "high" -> Quality.HIGH
    "max" -> Quality.MAX
    else -> Quality.MAX
}

/**
 * Maps each language to its representation values; toMap keeps the last pair for a repeated key,
 * so with two "pt" entries the second list wins.
 */
private fun List<VideoInfo.Metadata.Language>.toLanguageMap(): Map<String, List<String>> {
    val languageList: MutableList<Pair<String, List<String>>> = mutableListOf()
    this.map { language ->
        languageList.add(language.language to language.representations.map { it.value })
    }
    return languageList.toMap()
}

private fun VideoInfo.Resource.toResourceInfo(): Resource2 {
    return Resource2(
        url = this.url,
        cdn = this.cdn,
        pop = this.pop,
        expirationTime = this.expirationTime,
        daiAssetKey = this.assetKey,
        token = this.token,
        isDai = this.hasDai,
        session = this.session,
        daiPodCustomAssetKey = this.customAssetKey,
        daiPodNetworkCode = this.networkCode
    )
}

/*
 * The first resource fills the metadata's own fields;
 * every other resource goes to the resources list.
 */
private fun buildContentMetadata(
    metadata: VideoInfo.Metadata,
    resources: List<VideoInfo.Resource>
): VideoInfo2 {
    val firstResource = resources.firstOrNull()
    // The identity check removes only the first element object itself, so a separate but equal
    // resource stays a fallback; an empty list gives a null first resource and no fallbacks.
    val remainingResources = resources.filter { it !== firstResource }

    // id, programId and channelId go through toInt, and a missing duration becomes 0; drm is
    // "widevine" and encrypted is true only when the first resource reports DRM enabled.
    return VideoInfo2(
        videoId = metadata.id.toInt(),
        title = metadata.title,
        kind = metadata.kind,
        program = metadata.program,
        channel = metadata.channel,
        category = metadata.category,
        createdAt = metadata.createdAt,
        exhibitedAt = metadata.exhibitedAt,
        cuepoints = metadata.cuePoints.toCuepoints(),
        languages = metadata.languages.toLanguageMap(),
        programId = metadata.programId.toInt(),
        channelId = metadata.channelId.toInt(),
        duration = (metadata.duration ?: 0L).toInt(),
        serviceId = metadata.serviceId?.toInt(),
        mediaRights = metadata.mediaRights,
        transmissionId = firstResource?.transmissionId?.toInt(),
        type = metadata.type.value,
        affiliate = firstResource?.affiliateCode,
        adult = metadata.isAdult,
        subscriberOnly = metadata.isSubscriberOnly,
        archived = metadata.isArchived,
        drm = if (firstResource?.hasDrmProtectionEnabled == true) "widevine" else null,
        contentProtectionServer = firstResource?.contentProtectionServer,
        signal = firstResource?.signal,
        thumbBaseUrl = firstResource?.thumbsPreviewBaseUrl,
        thumbLiveUrl = firstResource?.thumbsUrl,
        encrypted = firstResource?.hasDrmProtectionEnabled ?: false,
        selectedResource = firstResource?.toResourceInfo(),
        accountId = metadata.adAccountId,
        cmsId = metadata.adCmsId,
        unit = metadata.adUnit,
        customData = metadata.adCustomData,
        fallbackResources = remainingResources.map { it.toResourceInfo() },
        contentRatingCriteria = metadata.contentRatingCriteria,
        contentRating = metadata.contentRating,
        selfRated = metadata.selfRated,
        urlForConsumption = metadata.urlForConsumption,
        verifyContentRating = metadata.verifyContentRating,
        lowLatency = metadata.lowLatency,
        smartMosaicContent = metadata.smartMosaicContent.toMosaicItems()
    )
}

fun VideoInfo.toContentMetadataFromVideo(): VideoInfo2 {
    return buildContentMetadata(this.metadata, this.resources)
}
