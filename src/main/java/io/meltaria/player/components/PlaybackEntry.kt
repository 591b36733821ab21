package io.meltaria.player.components

import io.meltaria.player.base.Options

/**
 * Registers a playback kind: [supportsSource] says whether it can play a source and mime type,
 * [factory] builds it.
 */
class PlaybackEntry(
    val name: String,
    val supportsSource: (String, String?) -> Boolean,
    val factory: (String, String?, Options) -> Playback
)
