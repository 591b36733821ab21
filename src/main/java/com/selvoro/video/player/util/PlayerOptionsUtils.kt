/*
 * Resolves display values for the player, preferring entries in the player options over the
 * fetched video info. Text options count only when they are non-empty; otherwise the video info
 * field is used. A missing poster falls back to a thumbnail address derived from the video id.
 */
package com.selvoro.video.player.util

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.plugin.container.VideoInfo2
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options

internal fun isVideoMimeType(mimeType: String?): Boolean {
    return mimeType?.contains(PlayerMimeType.VIDEO_ID.value) ?: false
}

internal fun Options.hasMimeType(vararg mimeTypes: PlayerMimeType): Boolean {
    // True when any given type's value is a substring of the options' mime type. A null mime type,
    // or no arguments at all, gives false.
    return mimeTypes.any { type -> this.mimeType?.contains(type.value) ?: false }
}

internal fun resolveSecondaryText(videoInfo: VideoInfo2?, options: Options?): String? {
    val initialMetadata = options?.get(PlayerOption.METADATA.value) as? Map<String, Any?>
    return (initialMetadata?.get(PlayerOption.MetadataOption.SECONDARY_TEXT.value) as String?).takeIf { !it.isNullOrEmpty() }
        ?: videoInfo?.program
}

internal fun resolveSelfRated(videoInfo: VideoInfo2?, options: Options?): Boolean {
    val internalSelfRated: Boolean? = options?.get(InternalOption.VIDEO_SELF_RATED.value) as? Boolean
    // An explicit false in the options wins over the video info, because only null falls through.
    return internalSelfRated ?: videoInfo?.selfRated ?: false
}

internal fun resolveTitle(videoInfo: VideoInfo2?, options: Options?): String? {
    val initialMetadata = options?.get(PlayerOption.METADATA.value) as? Map<String, Any?>
    return (initialMetadata?.get(PlayerOption.MetadataOption.TITLE.value) as String?).takeIf { !it.isNullOrEmpty() }
        ?: videoInfo?.title
}

internal fun resolvePosterUrl(videoId: Int?, options: Options): String? {
    // The thumbnail host number cycles from 1 to 4 by id: id 10 gives 10 % 4 + 1 = 3.
    return (options[MeltariaOption.POSTER.value] as String?)
        ?: videoId?.let { "https://s0${it % 4 + 1}.video-thumbs.example/x720/$it.jpg" }
}

internal fun resolveContentRating(videoInfo: VideoInfo2?, options: Options?): String? {
    val internalContentRating: String? = options?.get(InternalOption.VIDEO_CONTENT_RATING.value) as? String
    return internalContentRating.takeIf { !it.isNullOrEmpty() } ?: videoInfo?.contentRating
}
