package com.selvoro.video.player.plugin.container.ga

import java.util.Locale

/**
 * A playback action sent to analytics, with what its hit carries: loading time, seconds watched
 * since the last hit, the pending seek, start and complete marks, progress buckets and skip
 * actions.
 */
enum class GAAction(
    val trackLoading: Boolean = false,
    val trackSecondsWatched: Boolean = false,
    val trackSeek: Boolean = false,
    val trackStart: Boolean = false,
    val trackComplete: Boolean = false,
    val calculateBucket: Boolean = false,
    val trackSkipActions: Boolean = false
) {
    START(trackLoading = true, trackStart = true),
    PLAY(trackSeek = true),
    PAUSE(trackSecondsWatched = true, trackSeek = true, calculateBucket = true, trackSkipActions = true),
    MILESTONE(trackSecondsWatched = true, trackSeek = true, calculateBucket = true, trackSkipActions = true),
    COMPLETE(trackSecondsWatched = true, trackComplete = true, calculateBucket = true, trackSkipActions = true),
    END(trackSecondsWatched = true, trackSeek = true, calculateBucket = true, trackSkipActions = true);

    /** e.g. "milestone". */
    fun getFormattedName(): String = name.lowercase(Locale.ROOT)

    /** e.g. "video_milestone". */
    fun getFormattedNameGA4(): String = "video_" + getFormattedName()
}
