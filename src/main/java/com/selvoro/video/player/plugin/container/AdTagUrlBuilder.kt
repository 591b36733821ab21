package com.selvoro.video.player.plugin.container

import android.net.Uri
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.extensions.disableAds
import io.meltaria.player.base.Options

/**
 * Builds the VAST ad tag of a video from its ad unit and CMS id (the player options win over the
 * video's own), the publisher-provided id and the custom data, e.g.
 * https://pubads.g.doubleclick.net/gampad/ads?iu=/1/a&cmsid=2&vid=3&...&cust_params=k%3Dv.
 * Returns null when ads are disabled or no ad unit is known.
 */
class AdTagUrlBuilder {

    fun build(videoInfo: VideoInfo2, options: Options): String? {
        if (options.disableAds) return null
        val adUnit = (options[PlayerOption.AD_UNIT.value] as? String)?.takeIf { it.isNotEmpty() } ?: videoInfo.unit
        if (adUnit.isNullOrEmpty()) return null

        val builder = Uri.parse(AD_TAG_URL).buildUpon()
            .appendQueryParameter("iu", adUnit)
            .appendQueryParameter("sz", SIZE)
            .appendQueryParameter("gdfp_req", "1")
            .appendQueryParameter("env", "vp")
            .appendQueryParameter("output", "vast")
            .appendQueryParameter("unviewed_position_start", "1")
            .appendQueryParameter("vid", videoInfo.videoId.toString())
        ((options[PlayerOption.AD_CMS.value] as? String)?.takeIf { it.isNotEmpty() } ?: videoInfo.cmsId)
            ?.takeIf { it.isNotEmpty() }
            ?.let { builder.appendQueryParameter("cmsid", it) }
        (options[PlayerOption.AD_PUBLISHER_PROVIDED_ID.value] as? String)
            ?.takeIf { it.isNotEmpty() }
            ?.let { builder.appendQueryParameter("ppid", it) }
        (options[PlayerOption.AD_CUSTOM_DATA.value] as? Map<*, *>)
            ?.filter { it.key != null && it.value != null }
            ?.entries?.joinToString("&") { "${it.key}=${it.value}" }
            ?.takeIf { it.isNotEmpty() }
            ?.let { builder.appendQueryParameter("cust_params", it) }
        return builder.build().toString()
    }

    companion object {
        private const val AD_TAG_URL = "https://pubads.g.doubleclick.net/gampad/ads"
        private const val SIZE = "640x480"
    }
}
