/*
 * Subclasses ExoPlayerPlayback under the entry name "exoplayerplayback" and uses the parent's
 * source check. It exposes the inner player and bandwidth meter to this module and reads
 * audio-focus handling and minimum DVR size from options, with defaults.
 */
package com.selvoro.video.player.playback

import androidx.annotation.Keep
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.components.PlaybackEntry
import io.meltaria.player.playback.ExoPlayerPlayback

@Keep
class AndyExoplayerPlayback(
    source: String,
    mimeType: String? = null,
    options: Options = Options(),
) : ExoPlayerPlayback(source, mimeType, options) {

    @Keep
    companion object {
        /**
         * The factory lambda builds this subclass, while the parent decides which sources are
         * supported.
         */
        val entry: PlaybackEntry = PlaybackEntry("exoplayerplayback", ExoPlayerPlayback.supportsSource) { source, mimeType, options ->
            AndyExoplayerPlayback(source, mimeType, options)
        }
        val tag = "AndyExoplayerPlayback"

        private const val DEFAULT_MIN_DVR_SIZE = 140
    }

    /**
     * Null until the parent has created its player.
     */
    internal val andyPlayer: ExoPlayer? get() = player

    internal val andyBandwidthMeter: DefaultBandwidthMeter get() = bandwidthMeter

    override val handleAudioFocus: Boolean
        get() = (options.options[MeltariaOption.HANDLE_AUDIO_FOCUS.value] as? Boolean) ?: true

    override val minDvrSize: Int
        get() {
            // A missing or non-Int option falls back to 140.
            return (options[MeltariaOption.MIN_DVR_SIZE.value] as? Int) ?: DEFAULT_MIN_DVR_SIZE
        }
}
