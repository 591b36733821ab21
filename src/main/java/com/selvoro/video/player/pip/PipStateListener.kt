package com.selvoro.video.player.pip

import io.meltaria.player.Player
import io.meltaria.player.components.Core

/**
 * Picture-in-picture callbacks and lifecycle hooks; attach accepts a null core.
 */
internal interface PipStateListener {
    /**
     * The player has entered PIP mode
     */
    fun onEnterPip()

    /**
     * The player has exited PIP mode
     */
    fun onExitPip()

    fun attach(player: Player, core: Core?)

    fun release()

    fun update()
}
