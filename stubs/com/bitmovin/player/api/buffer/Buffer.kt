// Stand-in for the Bitmovin player's buffer types, which no registry serves: how many seconds of
// media are buffered.
package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

enum class BufferType { ForwardDuration }

class BufferLevel(val level: Double)

interface BufferApi {
    fun getLevel(type: BufferType, media: MediaType): BufferLevel
}
