/*
 * Mirrors the picture in picture state into the core's options and tells the core and its
 * containers when the mode changes. attach must come first, because until then core and player are
 * null and every call does nothing. update asks the activity to enter the mode, and onEnterPip and
 * onExitPip then flip the option, the DAI ad container's visibility and the events.
 */
package com.selvoro.video.player.pip

import android.os.Build
import android.view.View
import com.selvoro.video.player.extensions.daiAdDisplayContainer
import com.selvoro.video.player.extensions.disablePictureInPictureMode
import io.meltaria.player.Player
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.setInPictureInPictureMode

/**
 * Picture in picture before Android O: no params and no custom actions, only the plain mode
 * (Android N and later) entered while the video plays. It follows SupportedPipManager's calls.
 */
internal class PipControllerLegacy : PipStateListener {
    private var core: Core? = null
    private var player: Player? = null

    /**
     * A missing disable option counts as allowed, while a missing or not playing active playback
     * blocks the mode.
     */
    private fun canEnterPip(): Boolean =
        core?.options?.disablePictureInPictureMode != true &&
            core?.activePlayback?.state == Playback.State.PLAYING

    override fun attach(player: Player, core: Core?) {
        this.player = player
        this.core = core
        // Below Android N the option is set to false, as the mode does not exist there.
        val inPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && player.activity?.isInPictureInPictureMode == true
        core?.options?.setInPictureInPictureMode(inPip)
    }

    override fun onEnterPip() {
        core?.options?.setInPictureInPictureMode(true)
        core?.activeContainer?.options?.daiAdDisplayContainer?.visibility = View.GONE
        triggerEvent(Event.DID_ENTER_PIP.value)
    }

    override fun update() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && canEnterPip()) {
            player?.activity?.enterPictureInPictureMode()
        }
    }

    override fun onExitPip() {
        core?.options?.setInPictureInPictureMode(false)
        core?.activeContainer?.options?.daiAdDisplayContainer?.visibility = View.VISIBLE
        triggerEvent(Event.DID_EXIT_PIP.value)
    }

    override fun release() {}

    private fun triggerEvent(event: String) {
        core?.trigger(event)
        core?.containers?.forEach { it.trigger(event) }
    }
}
