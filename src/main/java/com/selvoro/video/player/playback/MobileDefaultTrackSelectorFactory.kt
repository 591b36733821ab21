/*
 * Builds an adaptive DefaultTrackSelector whose maximum video size is the current display size, so
 * tracks larger than the screen are not chosen.
 */
package com.selvoro.video.player.playback

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.base.BaseObject
import kotlin.math.max
import kotlin.math.min

internal class MobileDefaultTrackSelectorFactory(private val context: Context) : TrackSelectorFactory {
    override fun createTrackSelector(): DefaultTrackSelector {
        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        // The display is read through BaseObject.applicationContext, not the constructor context.
        val screenSize = Util.getCurrentDisplayModeSize(BaseObject.applicationContext)
        // The longer side becomes the width and the shorter side the height, so the cap does not
        // depend on orientation: a 1080x2400 portrait screen gives 2400x1080.
        val maxVideoWidth = max(screenSize.x, screenSize.y)
        val maxVideoHeight = min(screenSize.x, screenSize.y)

        PlayerLog.debug(MOBILE_DEFAULT_TRACK_FACTORY, "Max video size: ${maxVideoWidth}x${maxVideoHeight}")

        // Rebuilds from the existing parameters so that the other defaults are kept.
        trackSelector.parameters = trackSelector.parameters
            .buildUpon()
            .setMaxVideoSize(maxVideoWidth, maxVideoHeight)
            .build()
        return trackSelector
    }

    companion object {
        private const val MOBILE_DEFAULT_TRACK_FACTORY = "MobileDefaultTrackSelectorFactory"
    }
}
