/*
 * Manages Android picture-in-picture for a player. attach stores the core and player and copies
 * the activity's current PiP state into the core options. update asks the activity to enter PiP,
 * at the video's aspect ratio, only when the options allow it and playback is PLAYING. onEnterPip
 * and onExitPip flip that flag, hide or show the DAI ad container, fire the enter or exit event,
 * and register or unregister a receiver that passes PiP action intents to the PipActionController.
 * The shared paramsBuilder keeps the aspect ratio from update and the actions from release, so
 * each later build includes both.
 */
package com.selvoro.video.player.pip

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.selvoro.video.player.extensions.daiAdDisplayContainer
import com.selvoro.video.player.extensions.disablePictureInPictureMode
import io.meltaria.player.Player
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.setInPictureInPictureMode

@RequiresApi(Build.VERSION_CODES.O)
internal class SupportedPipManager(
    private val pipCustomActionReceiver: PipActionController = PipActionController()
) : PipStateListener {
    private var core: Core? = null
    private var player: Player? = null
    private val activity: FragmentActivity?
        get() = player?.activity

    private val paramsBuilder: PictureInPictureParams.Builder =
        PipParamsFactory.newParamsBuilder()

    private val pipReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Until attach has set a core, broadcasts are ignored.
            val core = core ?: return
            intent ?: return
            pipCustomActionReceiver.handleIntent(core, intent)
        }
    }

    private fun getVideoAspectRatio(): Rational? {
        // Either dimension being unavailable yields null, so the builder gets a null aspect ratio.
        val videoWidth = core?.activePlayback?.videoWidth ?: return null
        val videoHeight = core?.activePlayback?.videoHeight ?: return null
        return Rational(videoWidth, videoHeight)
    }

    /**
     * A missing core or options counts as not disabled, so PiP is allowed by default.
     */
    private fun shouldSkipPip() = core?.options?.disablePictureInPictureMode ?: false

    private fun isPlaying(): Boolean =
        core?.activePlayback?.state === Playback.State.PLAYING

    private fun canEnterPip(): Boolean = !shouldSkipPip() && isPlaying()

    override fun release() {
        // Remote actions are built from the active playback, so without one the params are left
        // unchanged.
        val playback = core?.activePlayback ?: return
        if (shouldSkipPip()) return
        paramsBuilder.setActions(pipCustomActionReceiver.getRemoteActions(playback))
        try {
            activity?.setPictureInPictureParams(paramsBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExitPip() {
        core?.setInPictureInPictureMode(false)

        val dai = core?.activeContainer?.options?.daiAdDisplayContainer
        dai?.visibility = View.VISIBLE
        // triggerEvent takes a nullable receiver, so no safe call is needed here.
        core.triggerEvent(Event.DID_EXIT_PIP.value)
        try {
            // unregisterReceiver throws if the receiver is not registered, for example on an exit
            // without a matching enter; that case is only logged.
            activity?.unregisterReceiver(pipReceiver)
        } catch (iae: Exception) {
            Log.d("SupportedPipManager", iae.message.toString())
        }
    }

    override fun attach(player: Player, core: Core?) {
        this.core = core
        this.player = player
        // When no activity is attached, the flag is set to false.
        val inPip = activity?.isInPictureInPictureMode ?: false
        core.setInPictureInPictureMode(inPip)
    }

    override fun update() {
        try {
            if (canEnterPip()) {
                val params = paramsBuilder
                    .setAspectRatio(getVideoAspectRatio())
                    .build()
                activity?.enterPictureInPictureMode(params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onEnterPip() {
        core?.setInPictureInPictureMode(true)
        val dai = core?.activeContainer?.options?.daiAdDisplayContainer
        dai?.visibility = View.GONE
        core.triggerEvent(Event.DID_ENTER_PIP.value)
        // From API 33 the not-exported flag is passed, so only broadcasts from this app reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                pipReceiver,
                pipCustomActionReceiver.createIntentFilter(),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                pipReceiver,
                pipCustomActionReceiver.createIntentFilter()
            )
        }
        // Pushes the current remote actions into the PiP params after the receiver that handles
        // them is registered.
        release()
    }

    /**
     * Sets the flag and assigns the options back to the core; this does nothing when the core or
     * its options are null.
     */
    private fun Core?.setInPictureInPictureMode(value: Boolean) {
        this?.options?.let { options ->
            options.setInPictureInPictureMode(value)
            this.options = options
        }
    }

    /**
     * Fires on the core first, then on each container in order.
     */
    private fun Core?.triggerEvent(event: String) {
        this?.trigger(event)
        this?.containers?.forEach { container ->
            container.trigger(event)
        }
    }

}
