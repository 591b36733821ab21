package com.selvoro.video.player.plugin.container

import com.selvoro.video.player.PlayerOption
import io.meltaria.player.base.Options

/**
 * The ad request values of a video: ad unit, publisher-provided id and custom targeting, taken
 * from the player options first and from the video's own metadata after.
 */
class AdOptionsProvider {

    /**
     * The ad unit of [adProvider]'s ad: the player's ad unit option, else the video's own unit;
     * empty when neither is known.
     */
    fun getAdUnit(videoInfo: VideoInfo2?, options: Options, adProvider: String): String =
        (options[PlayerOption.AD_UNIT.value] as? String)?.takeIf { it.isNotEmpty() }
            ?: videoInfo?.unit.orEmpty()

    /**
     * The custom data option as "key=value" pairs joined by "&", e.g. {a=1, b=x} gives "a=1&b=x";
     * empty without it.
     */
    fun getCustomParams(options: Options): String =
        (options[PlayerOption.AD_CUSTOM_DATA.value] as? Map<*, *>)
            ?.filter { it.key != null && it.value != null }
            ?.entries?.joinToString("&") { "${it.key}=${it.value}" }
            .orEmpty()

    /**
     * The publisher-provided id option; empty when none was given.
     */
    fun getPpid(videoInfo: VideoInfo2?, options: Options): String =
        options[PlayerOption.AD_PUBLISHER_PROVIDED_ID.value] as? String ?: ""
}
