package com.dortavik.multicontent.core.util.player

/**
 * The player's sound state, as the mute plugins report it.
 */
enum class Volume {
    MUTE,
    UNMUTE
}
