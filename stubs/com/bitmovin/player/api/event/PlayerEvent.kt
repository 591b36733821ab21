// Stand-in for the Bitmovin player's events, which no registry serves.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.source.Source

class SeekPosition(val source: Source, val time: Double)

sealed class PlayerEvent {
    class Ready : PlayerEvent()
    class Play(val time: Double) : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class Seek(val from: SeekPosition, val to: SeekPosition) : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
}
