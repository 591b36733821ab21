/*
 * Gives typed access to player settings kept in an Options key-value store, keyed by the value
 * strings of PlayerOption and InternalOption. Most getters cast with as? and fall back to a
 * default, so a missing key and a value of the wrong type read the same. Nullable setters remove
 * the key on null instead of storing it. buildVideoInfo first checks the video keys through
 * hasRequiredVideoOptions and only then casts them into a VideoInfo2. The two wrappers at the end
 * decide whether to build a plugin from a predicate over a core's options.
 */
package com.selvoro.video.player.extensions

import android.widget.FrameLayout

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.plugin.background.framead.MonotonicTimestamp
import com.selvoro.video.player.plugin.container.AdPlacement
import com.selvoro.video.player.plugin.container.Resource2
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.container.dai.DaiVideoStreamPlayer
import com.selvoro.video.player.settings.FeatureFlag
import com.selvoro.video.player.settings.FeatureFlags
import com.google.ads.interactivemedia.v3.api.AdsLoader

import io.meltaria.player.base.Options
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.isAudioMimetype
import io.meltaria.player.plugin.core.CorePlugin

import java.util.HashMap

val Options.disableAds: Boolean
    get() = this[PlayerOption.DISABLE_ADS.value] as? Boolean ?: false

var Options.disableBackgroundPlayback: Boolean
    get() =
        if (FeatureFlags.isEnabled(FeatureFlag.DISABLE_BACKGROUND_PLAYBACK)) {
            true
        } else {
            this[PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value] as? Boolean ?: false
        }
    set(value) {
        this[PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value] = value
    }

var Options.disablePictureInPictureMode: Boolean
    get() =
        if (isAudioMimetype) {
            true
        } else {
            this[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] as? Boolean ?: false
        }
    set(value) {
        this[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] = value
    }

/**
 * Returns true only when every required key holds a value of exactly the checked type. For
 * example, a duration stored as the Int 120 fails the as? Long test and makes the whole check
 * false.
 */
private fun hasRequiredVideoOptions(options: Options): Boolean {
    try {
        // A metadata map that is not a HashMap reads as null here, which then fails the title
        // test.
        val metadata = options[PlayerOption.METADATA.value] as? HashMap<*, *>
        // A non-numeric video id throws and is treated as missing
        val videoId = (options[InternalOption.VIDEO_ID.value] as? String)?.also { it.toInt() }
        // The id string itself is kept; the toInt result above is only a validity test. If
        // metadata is null the title test is null and fails; a title that is not a String throws
        // and lands in the catch.
        return videoId != null &&
            metadata?.get(PlayerOption.MetadataOption.TITLE.value) as String? != null &&
            options[InternalOption.VIDEO_DURATION.value] as? Long != null &&
            options[InternalOption.VIDEO_CATEGORY.value] as? String != null &&
            options[InternalOption.VIDEO_CHANNEL.value] as? String != null &&
            options[InternalOption.VIDEO_CREATED_AT_DATE.value] as? String != null &&
            options[InternalOption.VIDEO_EXHIBITED_AT_DATE.value] as? String != null &&
            options[InternalOption.VIDEO_KIND.value] as? String != null &&
            options[InternalOption.VIDEO_IS_SUBSCRIBER_ONLY.value] as? Boolean != null &&
            options[InternalOption.VIDEO_IS_ARCHIVED.value] as? Boolean != null &&
            options[InternalOption.VIDEO_CHANNEL_ID.value] as? Int != null &&
            options[InternalOption.VIDEO_PROGRAM_ID.value] as? Int != null
    } catch (exception: Exception) {
        // Malformed options count as missing
    }
    // Reached after any caught exception, so malformed input never propagates out of this check.
    return false
}

/**
 * Throws MissingVideoInfoException unless the required keys pass validation; the unchecked casts
 * below use the same types the check tested.
 */
fun Options.buildVideoInfo(): VideoInfo2 {
    if (!hasRequiredVideoOptions(this)) {
        throw MissingVideoInfoException()
    }
    // The id is parsed again because only the string is stored; validation has already shown it is
    // numeric, e.g. "42" becomes 42.
    val id = (this.options[InternalOption.VIDEO_ID.value] as String).toInt()
    val metadata = this.options[PlayerOption.METADATA.value] as HashMap<String, String>

    val videoInfo = VideoInfo2(id)
    videoInfo.title = metadata[PlayerOption.MetadataOption.TITLE.value] as String
    // A missing secondary text becomes an empty program name rather than null.
    videoInfo.program = metadata[PlayerOption.MetadataOption.SECONDARY_TEXT.value] ?: ""
    // Optional fields: criteria default to an empty list, rating to null and selfRated to false.
    videoInfo.contentRatingCriteria = this.options[InternalOption.VIDEO_CONTENT_RATING_CRITERIA.value] as? List<String> ?: emptyList()
    videoInfo.contentRating = this.options[InternalOption.VIDEO_CONTENT_RATING.value] as? String
    videoInfo.selfRated = this.options[InternalOption.VIDEO_SELF_RATED.value] as? Boolean ?: false
    // Duration is stored as a Long and narrowed to Int for VideoInfo2, e.g. 3600L becomes 3600.
    videoInfo.duration = (this.options[InternalOption.VIDEO_DURATION.value] as Long).toInt()
    videoInfo.kind = this.options[InternalOption.VIDEO_KIND.value] as String
    videoInfo.channel = this.options[InternalOption.VIDEO_CHANNEL.value] as String
    videoInfo.category = this.options[InternalOption.VIDEO_CATEGORY.value] as String
    videoInfo.createdAt = this.options[InternalOption.VIDEO_CREATED_AT_DATE.value] as String
    videoInfo.exhibitedAt = this.options[InternalOption.VIDEO_EXHIBITED_AT_DATE.value] as String
    videoInfo.subscriberOnly = this.options[InternalOption.VIDEO_IS_SUBSCRIBER_ONLY.value] as Boolean
    videoInfo.archived = this.options[InternalOption.VIDEO_IS_ARCHIVED.value] as Boolean
    videoInfo.channelId = this.options[InternalOption.VIDEO_CHANNEL_ID.value] as Int
    videoInfo.programId = this.options[InternalOption.VIDEO_PROGRAM_ID.value] as Int
    // Service id and thumbnail URL are optional and stay null when absent or of another type.
    videoInfo.serviceId = this.options[InternalOption.VIDEO_SERVICE_ID.value] as? Int
    videoInfo.thumbBaseUrl = this.options[InternalOption.THUMB_URL.value] as? String

    return videoInfo
}

var Options.isAccessibilityEnabled: Boolean
    get() = this[InternalOption.ACCESSIBILITY_ENABLED.value] as? Boolean ?: false
    set(value) {
        this[InternalOption.ACCESSIBILITY_ENABLED.value] = value
    }

val Options.isDisasterRecoveryMode: Boolean
    get() = this[PlayerOption.DISASTER_RECOVERY_MODE.value] as? Boolean ?: false

val Options.isBackButtonEnable: Boolean
    get() = this[PlayerOption.ENABLE_BACK_BUTTON.value] as? Boolean ?: false

var Options.videoSessionId: String?
    get() = this[InternalOption.VIDEO_SESSION_ID.value] as? String
    set(value) {
        // Assigning null removes the key, so the getter then returns null.
        value?.let {
            this[InternalOption.VIDEO_SESSION_ID.value] = value
        } ?: run {
            remove(InternalOption.VIDEO_SESSION_ID.value)
        }
    }

/**
 * The list elements are not type-checked; only a non-list value falls back to the empty list.
 */
val Options.fallbackResources: List<Resource2>
    get() = this.options[InternalOption.FALLBACK_RESOURCES.value] as? List<Resource2> ?: emptyList()

/**
 * Only a stored Boolean true counts; a missing key, null or any other value reads as false.
 */
val Options.enableFrameAds: Boolean
    get() = this[PlayerOption.ENABLE_FRAME_ADS.value] == true

/**
 * A missing or non-String id reads as an empty string.
 */
val Options.globoId: String
    get() = this[PlayerOption.GLOBO_ID.value] as? String ?: ""

var Options.currentActivityClass: Class<*>?
    get() = this[InternalOption.CURRENT_ACTIVITY_CLASS.value] as? Class<*>
    set(value) {
        if (value != null) {
            this[InternalOption.CURRENT_ACTIVITY_CLASS.value] = value
        } else {
            remove(InternalOption.CURRENT_ACTIVITY_CLASS.value)
        }
    }

var Options.daiAndyVideoStreamPlayer: DaiVideoStreamPlayer?
    get() = this[InternalOption.DAI_ANDY_VIDEO_STREAM_PLAYER.value] as? DaiVideoStreamPlayer
    set(value) {
        if (value != null) {
            this[InternalOption.DAI_ANDY_VIDEO_STREAM_PLAYER.value] = value
        } else {
            remove(InternalOption.DAI_ANDY_VIDEO_STREAM_PLAYER.value)
        }
    }

var Options.daiAdDisplayContainer: FrameLayout?
    get() = this[InternalOption.DAI_AD_DISPLAY_CONTAINER.value] as? FrameLayout
    set(value) {
        if (value != null) {
            this[InternalOption.DAI_AD_DISPLAY_CONTAINER.value] = value
        } else {
            remove(InternalOption.DAI_AD_DISPLAY_CONTAINER.value)
        }
    }

var Options.daiAdsLoader: AdsLoader?
    get() = this[InternalOption.DAI_ADS_LOADER.value] as? AdsLoader
    set(value) {
        if (value != null) {
            this[InternalOption.DAI_ADS_LOADER.value] = value
        } else {
            remove(InternalOption.DAI_ADS_LOADER.value)
        }
    }

val Options.adPlacement: AdPlacement?
    get() = this[PlayerOption.AD_PLACEMENT.value] as? AdPlacement

/**
 * Falls back to an empty map when the key is absent or not a Map; keys and lists are not checked.
 */
internal val Options.videoLanguages: Map<String, List<String>>
    get() = this.options[InternalOption.VIDEO_LANGUAGES.value] as? Map<String, List<String>> ?: emptyMap()

internal var Options.skipFrameAd: Boolean
    get() = this[PlayerOption.SKIP_FRAME_AD.value] == true
    set(value) {
        this[PlayerOption.SKIP_FRAME_AD.value] = value
    }

var Options.controlTime: MonotonicTimestamp?
    get() = this[InternalOption.CONTROL_TIME.value] as? MonotonicTimestamp
    set(value) {
        if (value != null) {
            this[InternalOption.CONTROL_TIME.value] = value
        } else {
            remove(InternalOption.CONTROL_TIME.value)
        }
    }

/**
 * Returns a factory that creates the plugin only when [predicate] returns true for the core options.
 */
fun ((Core) -> CorePlugin).pluginWhenEnabled(predicate: (Options) -> Boolean): (Core) -> CorePlugin? {
    // The predicate runs each time the returned factory is called; when it is false, null is
    // returned and the wrapped factory is never invoked.
    return { core ->
        (if (!predicate(core.options)) null else core)?.let { this(it) }
    }
}

/**
 * Returns a factory that creates the plugin only when [predicate] returns false for the core options.
 */
fun ((Core) -> CorePlugin).pluginWhenDisabled(predicate: (Options) -> Boolean): (Core) -> CorePlugin? {
    // Mirror of pluginWhenEnabled: a true predicate yields null, and false creates the plugin
    // through this(core).
    return { core ->
        (if (predicate(core.options)) null else core)?.let { this(it) }
    }
}
