// Stand-in for the Bitmovin player, which no registry serves: a plain player with no decoder that
// keeps the loaded source, the position (which runs with the clock and the playback speed while
// playing) and the playing state, and fires the events its listeners subscribe to. It knows no
// media length, so the duration stays 0 and playback never finishes by itself.
package com.bitmovin.player.api

import android.content.Context
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SeekPosition
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.TimelineReferencePoint
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

class Player private constructor(val config: PlayerConfig) {

    private class Subscription(val eventClass: KClass<out PlayerEvent>, val action: (PlayerEvent) -> Unit)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private var position = 0.0
    private var playingSince = 0L

    var source: Source? = null
        private set

    var isPlaying = false
        private set

    val duration: Double
        get() = 0.0

    var playbackSpeed: Float = 1f
        set(value) {
            position = currentTime
            playingSince = System.currentTimeMillis()
            field = value
        }

    val currentTime: Double
        get() = if (isPlaying) position + (System.currentTimeMillis() - playingSince) / 1000.0 * playbackSpeed else position

    val buffer = object : BufferApi {
        // Since duration is 0, this level is always 0 in this stub, and type and media are
        // ignored; the Bitmovin player reports the seconds actually buffered.
        override fun getLevel(type: com.bitmovin.player.api.buffer.BufferType, media: com.bitmovin.player.api.media.MediaType) =
            BufferLevel(maxOf(0.0, duration - currentTime))
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : PlayerEvent> on(eventClass: KClass<out E>, action: (E) -> Unit) {
        subscriptions.add(Subscription(eventClass, action as (PlayerEvent) -> Unit))
    }

    fun <E : PlayerEvent> off(action: (E) -> Unit) {
        subscriptions.removeAll { it.action === action }
    }

    private fun emit(event: PlayerEvent) {
        subscriptions.filter { it.eventClass.isInstance(event) }.forEach { it.action(event) }
    }

    /** Replaces any source; the player is ready at the source's start offset. */
    fun load(sourceConfig: SourceConfig) {
        unload()
        source = Source(sourceConfig).also { it.isAttachedToPlayer = true }
        val options = sourceConfig.options
        position = if (options.startOffsetTimelineReferencePoint == TimelineReferencePoint.End) {
            // With duration fixed at 0, an End offset of -30 gives max(0, -30) = 0, so playback
            // starts at 0 rather than 30 s before the media's end.
            maxOf(0.0, duration + options.startOffset)
        } else {
            maxOf(0.0, options.startOffset)
        }
        emit(PlayerEvent.Ready())
    }

    fun unload() {
        pause()
        source?.isAttachedToPlayer = false
        source = null
        position = 0.0
    }

    fun play() {
        if (isPlaying || source == null) return
        playingSince = System.currentTimeMillis()
        isPlaying = true
        emit(PlayerEvent.Play(position))
    }

    fun pause() {
        if (!isPlaying) return
        position = currentTime
        isPlaying = false
        emit(PlayerEvent.Paused(position))
    }

    fun seek(time: Double) {
        val current = source ?: return
        val from = currentTime
        position = maxOf(0.0, time)
        playingSince = System.currentTimeMillis()
        emit(PlayerEvent.Seek(SeekPosition(current, from), SeekPosition(current, position)))
        emit(PlayerEvent.TimeChanged(position))
    }

    fun destroy() {
        unload()
        subscriptions.clear()
    }

    companion object {
        @JvmStatic
        fun create(context: Context, config: PlayerConfig = PlayerConfig()): Player = Player(config)
    }
}

class PlayerConfig(val tweaksConfig: TweaksConfig = TweaksConfig())

/**
 * No code in this stub's Player reads timeChangedInterval; TimeChanged comes only from seek, where
 * the Bitmovin player fires it repeatedly at this interval during playback.
 */
class TweaksConfig(var timeChangedInterval: Double = 1.0)
