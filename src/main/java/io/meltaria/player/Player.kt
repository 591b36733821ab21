/*
 * Hosts a player in a fragment. The first configure builds a Core and later calls reload it with
 * new options; the core's view joins the fragment's FrameLayout once both exist, whichever comes
 * first. Events reach callers in two hops: the forwarder object listens to the core, its active
 * container and its active playback, and re-triggers each event on the events object, where
 * handlers from on live. The container and playback forwarding is swapped whenever the core
 * reports a new active one. The core outlives the fragment's view and ends only in destroyCore,
 * which onDestroy calls.
 */
package io.meltaria.player

import android.app.PictureInPictureParams
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.Options
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.setInPictureInPictureMode
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.control.MediaControl

/**
 * The player screen: builds a [Core] for the options given to [configure], shows its view and
 * passes the core's, container's and playback's events on to the handlers registered with [on]
 * (every [Event] plus the given extra event names).
 */
open class Player(
    private val coreEventsToListen: Set<String> = emptySet(),
    private val containerEventsToListen: Set<String> = emptySet(),
    private val playbackEventsToListen: Set<String> = emptySet()
) : Fragment() {

    enum class State { NONE, IDLE, PLAYING, PAUSED, STALLING, ERROR }

    companion object {
        /**
         * Must run before the first player is built: keeps the application context and registers
         * the media control.
         */
        @JvmStatic
        fun initialize(context: Context) {
            // The application context, not an activity, is kept for every player built afterwards.
            BaseObject.applicationContext = context.applicationContext
            Loader.register(MediaControl.entry)
        }
    }

    /**
     * Keeping the two hops on separate objects lets forwarder.stopListening cut all forwarding
     * without touching caller handlers, and stopListening below remove caller handlers without
     * touching forwarding.
     */
    private val events = BaseObject()
    private val forwarder = BaseObject()
    private val handlerIds = mutableListOf<String>()
    /**
     * Forwarding ids of the current container and playback, stopped when the core switches to
     * another one.
     */
    private val containerForwardIds = mutableListOf<String>()
    private val playbackForwardIds = mutableListOf<String>()
    private var playerView: FrameLayout? = null

    var core: Core? = null
        private set

    /**
     * NONE when there is no core, no active playback, or a playback state not listed here.
     */
    val state: State
        get() = when (core?.activePlayback?.state) {
            Playback.State.IDLE -> State.IDLE
            Playback.State.PLAYING -> State.PLAYING
            Playback.State.PAUSED -> State.PAUSED
            Playback.State.STALLING -> State.STALLING
            Playback.State.ERROR -> State.ERROR
            else -> State.NONE
        }

    /** Of the active playback, in seconds; 0.0 without one. */
    val position: Double get() = core?.activePlayback?.position ?: 0.0
    val duration: Double get() = core?.activePlayback?.duration ?: 0.0

    fun on(eventName: String, handler: (Bundle?) -> Unit): String =
        events.on(eventName, handler).also { handlerIds.add(it) }

    fun off(handlerId: String) {
        events.off(handlerId)
        handlerIds.remove(handlerId)
    }

    /** Removes every handler registered with [on]. */
    fun stopListening() {
        handlerIds.forEach { events.off(it) }
        handlerIds.clear()
    }

    /**
     * Builds the core on the first call and loads the options' source; later calls hand the new
     * options to the same core and load again.
     */
    open fun configure(options: Options) {
        val currentCore = core
        // On the first call, events are bound before load, so events the load triggers already
        // find the forwarders.
        if (currentCore == null) {
            val newCore = Core(options)
            core = newCore
            bindCoreEvents(newCore)
            newCore.load()
            // Does nothing until onCreateView has made playerView; onCreateView attaches the view
            // then.
            attachCoreView()
        } else {
            currentCore.options = options
            currentCore.load()
        }
    }

    fun destroyCore() {
        forwarder.stopListening()
        containerForwardIds.clear()
        playbackForwardIds.clear()
        // The view is detached before destroy so a later core's view can take its place; the next
        // configure builds a fresh core.
        core?.let { (it.view.parent as? ViewGroup)?.removeView(it.view) }
        core?.destroy()
        core = null
    }

    /**
     * Each control gives false when there is no core or no active playback.
     */
    fun play(): Boolean = core?.activePlayback?.play() ?: false

    fun pause(): Boolean = core?.activePlayback?.pause() ?: false

    fun stop(): Boolean = core?.activePlayback?.stop() ?: false

    /** [position] in seconds. */
    fun seek(position: Int): Boolean = core?.activePlayback?.seek(position) ?: false

    fun setFullscreen(fullscreen: Boolean) {
        core?.fullscreenState = if (fullscreen) Core.FullscreenState.FULLSCREEN else Core.FullscreenState.EMBEDDED
    }

    fun enterPictureInPictureMode() {
        val hostActivity = activity ?: return
        // Picture-in-picture needs API 26; the core is told only when the activity accepted the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hostActivity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())) {
                core?.setInPictureInPictureMode(true)
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Also covers changes the system makes, such as leaving picture-in-picture.
        core?.setInPictureInPictureMode(isInPictureInPictureMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameLayout(inflater.context)
        playerView = view
        attachCoreView()
        return view
    }

    override fun onDestroyView() {
        core?.trigger(InternalEvent.WILL_DESTROY_VIEW.value)
        // The core survives the view; detaching it lets the next onCreateView add it again,
        // because a view that still has a parent cannot be added.
        core?.let { (it.view.parent as? ViewGroup)?.removeView(it.view) }
        playerView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        core?.trigger(InternalEvent.DID_ENTER_FOREGROUND.value)
    }

    override fun onPause() {
        // Sent before super.onPause, while onResume sends its event after super.onResume.
        core?.trigger(InternalEvent.DID_ENTER_BACKGROUND.value)
        super.onPause()
    }

    override fun onDestroy() {
        destroyCore()
        super.onDestroy()
    }

    private fun attachCoreView() {
        val parent = playerView ?: return
        val coreView = core?.view ?: return
        // The parent check keeps a repeated call from adding the view twice.
        if (coreView.parent == null) parent.addView(coreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Listens to every Event value plus the extra names; toSet keeps a name given in both from
     * being forwarded, and so handled, twice.
     */
    private fun forward(source: BaseObject, names: Set<String>, ids: MutableList<String>) {
        (Event.entries.map { it.value } + names).toSet().forEach { name ->
            ids += forwarder.listenTo(source, name) { events.trigger(name, it) }
        }
    }

    private fun bindCoreEvents(core: Core) {
        // The core's own forwarding ids are not kept; those listeners end only with
        // forwarder.stopListening in destroyCore.
        forward(core, coreEventsToListen, mutableListOf())
        // Stops the old container's forwarding before starting the new one's, so a replaced
        // container's events no longer reach the handlers; with no active container nothing is
        // forwarded.
        forwarder.listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) {
            containerForwardIds.forEach { forwarder.stopListening(it) }
            containerForwardIds.clear()
            core.activeContainer?.let { forward(it, containerEventsToListen, containerForwardIds) }
        }
        // The same swap for the active playback.
        forwarder.listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            playbackForwardIds.forEach { forwarder.stopListening(it) }
            playbackForwardIds.clear()
            core.activePlayback?.let { forward(it, playbackEventsToListen, playbackForwardIds) }
        }
    }
}
