/*
 * Shows a skip button while playback is inside a range bounded by two cuepoints of configured
 * types, and seeks to the end of that range when the button is tapped. Core events for active
 * container and playback changes re-register listeners on the new container and playback. The ids
 * of those listeners are kept in two lists, so the previous set is removed first. Loaded cuepoints
 * become a SkipTimeRange, and position updates during playback are passed to it together with a
 * state machine. That state machine also receives media-control, scrubbing, fullscreen, menu and
 * mosaic events.
 */
package com.selvoro.video.player.plugin.control.skipButton

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.animation.Animation
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerEventData
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.extensions.setAccessibilityClassName
import com.selvoro.video.player.plugin.container.Cuepoint
import com.selvoro.video.player.plugin.control.skipButton.stateMachine.SkipButtonStateMachine
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.animate
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.control.MediaControl
import io.meltaria.player.plugin.control.StickyVisibilityHandler
import io.meltaria.player.plugin.control.VisibilityHandler

/**
 * textContent is a string resource id that serves as both the label and the content description.
 * layoutId replaces the id of the inflated view, so each subclass's button has its own id.
 */
@Keep
abstract class SkipButtonPlugin(
  core: Core,
  name: String,
  val startCuepointType: String,
  val endCuepointType: String,
  private val textContent: Int,
  private val layoutId: Int
) : MediaControl.Element(core, name), SkipButtonVisibility {

  override val panel: MediaControl.Element.Panel = MediaControl.Element.Panel.NONE
  /**
   * The state machine is built lazily with this plugin as its argument, on the first event that
   * reaches it.
   */
  private val stateMachine: SkipButtonStateMachine by lazy {
    SkipButtonStateMachine(
      this
    )
  }

  /**
   * Stays null until cuepoints load and again after resetCuepoints. While it is null, skip() and
   * position updates do nothing.
   */
  private var cuepointSkipInterval: SkipTimeRange? = null
  /**
   * Holds the current fade so its listener can be detached before the next show or hide.
   */
  private var animation: Animation? = null

  /**
   * Holds the ids returned by listenTo. Clearing them through the stop helpers keeps repeated
   * container or playback changes from stacking duplicate listeners.
   */
  protected val containerListenerIds = mutableListOf<String>()
  protected val playbackListenerIds = mutableListOf<String>()

  private val textView: TextView by lazy {
    view.findViewById<TextView>(R.id.skip_button_text)
  }

  /**
   * The throwaway ConstraintLayout only supplies layout params, and attachToRoot is false. The
   * cast assumes the layout root is a RelativeLayout.
   */
  override val view: RelativeLayout by lazy {
    android.view.LayoutInflater.from(applicationContext)
      .inflate(
        R.layout.skip_button_plugin,
        // This container is used as layout params base.
        androidx.constraintlayout.widget.ConstraintLayout(applicationContext),
        false
      )
      .apply {
        id = layoutId
      } as RelativeLayout
  }

  override val visibilityHandler: VisibilityHandler by lazy {
    StickyVisibilityHandler(this)
  }

  /**
   * On a playback change, the state machine is reset before the new playback's listeners are
   * registered.
   */
  init {
    listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) {
      setupContainerEvents()
    }
    listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
      stateMachine.reset()
      setupPlaybackEvents()
    }
    listenTo(core, InternalEvent.WILL_SHOW_MEDIA_CONTROL.value) {
      stateMachine.onEnable()
    }
    listenTo(core, InternalEvent.WILL_HIDE_MEDIA_CONTROL.value) {
      stateMachine.onDisable()
    }
    listenTo(core, com.selvoro.video.player.base.InternalEvent.WILL_BEGIN_SCRUBBING.value) {
      stateMachine.onCancel()
    }
    listenTo(core, com.selvoro.video.player.base.InternalEvent.DID_FINISH_SCRUBBING.value) {
      stateMachine.onTimeout()
    }
    listenTo(core, InternalEvent.DID_ENTER_FULLSCREEN.value) {
      stateMachine.onRefresh()
    }
    listenTo(core, InternalEvent.DID_EXIT_FULLSCREEN.value) {
      stateMachine.onRefresh()
    }
    // The language menu maps to the same calls as the mosaic: opening calls onTap and closing
    // calls onHideComplete.
    listenTo(core, InternalEvent.DID_OPEN_LANGUAGE_MENU.value) {
      stateMachine.onTap()
    }
    listenTo(core, InternalEvent.DID_CLOSE_LANGUAGE_MENU.value) {
      stateMachine.onHideComplete()
    }
    listenTo(core, InternalEvent.DID_UPDATE_OPTIONS.value) {
      updateTextContent()
    }
    // The label is re-evaluated here because the accessibility option it depends on can change
    // with the options or on resize.
    listenTo(core, Event.DID_RESIZE.value) {
      updateTextContent()
    }
  }

  override fun destroy() {
    resetCuepoints()
    stopContainerEvents()
    stopPlaybackEvents()
    textView.setOnClickListener(null)
    super.destroy()
  }

  /**
   * The fade listener is detached first, so an earlier fade-out callback cannot run after this
   * call. Nothing happens unless the button is currently visible.
   */
  override fun hide(animated: Boolean) {
    unregisterAnimationListener()
    if (visibility == UIPlugin.Visibility.VISIBLE) {
      if (animated) hideWithFade() else hide()
    }
  }

  /**
   * The button starts hidden. The CHANGING transition animates layout changes, such as a switch to
   * the shorter label.
   */
  override fun render() {
    hide()
    view.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    updateTextContent()
    textView.contentDescription = applicationContext.getString(textContent)
    textView.setOnClickListener { handleClick() }
    textView.setAccessibilityClassName(Button::class.java.name)
  }

  /**
   * Any old container listeners are removed first. When there is no active container, no listeners
   * are left registered.
   */
  open protected fun setupContainerEvents() {
    stopContainerEvents()
    core.activeContainer?.let { container ->
      containerListenerIds += listenTo(container, PlayerEvent.DID_LOAD_CUEPOINTS.value) {
        handleLoadedCuepoints(it)
      }
      containerListenerIds += listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) {
        stateMachine.reset()
      }
      containerListenerIds += listenTo(container, InternalEvent.DID_OPEN_MOSAIC.value) {
        stateMachine.onTap()
      }
      containerListenerIds += listenTo(container, InternalEvent.DID_CLOSE_MOSAIC.value) {
        stateMachine.onHideComplete()
      }
    }
  }

  open protected fun setupPlaybackEvents() {
    stopPlaybackEvents()
    core.activePlayback?.let { playback ->
      playbackListenerIds +=
        listenTo(playback, com.selvoro.video.player.base.InternalEvent.WILL_LOAD_MEDIA_METADATA.value) {
          resetCuepoints()
        }
      playbackListenerIds +=
        listenTo(playback, Event.DID_UPDATE_POSITION.value) { handlePositionUpdate(it) }
    }
  }

  /**
   * DID_SHOW_SKIP_BUTTON fires on every call, including when the button is already visible.
   */
  override fun show(animated: Boolean) {
    unregisterAnimationListener()
    if (animated) showWithFade() else show()
    core.activeContainer?.trigger(
      PlayerEvent.DID_SHOW_SKIP_BUTTON.value,
      createBundle()
    )
  }

  /**
   * thenRun receives the container's trigger function, so the caller can fire events before the
   * seek. Nothing happens without a range end. The seek truncates the end, so 95.8 seconds seeks
   * to 95.
   */
  protected fun skip(
    thenRun: ((String, Bundle?) -> Unit) -> Unit
  ) {
    cuepointSkipInterval?.endSeconds?.let { endSeconds ->
      core.activeContainer?.let { thenRun(it::trigger) }
      core.activePlayback?.seek(endSeconds.toInt())
    }
  }

  // ----------------------------- private helpers ----------------------------- //

  private fun createBundle() = Bundle().also { bundle ->
    bundle.putString(PlayerEventData.SKIP_BUTTON_LABEL.value, name)
  }

  private fun handleClick() = skip { thenRun ->
    thenRun(PlayerEvent.SKIP_BUTTON_CLICKED.value, createBundle())
  }

  /**
   * If several cuepoints share a type, the last one wins. A null bundle, or one with no matching
   * cuepoints, still yields a SkipTimeRange built from nulls.
   */
  private fun handleLoadedCuepoints(bundle: Bundle?) {
    var startCuepoint: Cuepoint? = null
    var endCuepoint: Cuepoint? = null

    bundle?.getParcelableArray(PlayerEventData.CUEPOINTS_LOADED.value)
      ?.filterIsInstance<Cuepoint>()
      ?.forEach { cuepoint ->
        when (cuepoint.type) {
          startCuepointType -> startCuepoint = cuepoint
          endCuepointType -> endCuepoint = cuepoint
        }
      }

    cuepointSkipInterval = SkipTimeRange(startCuepoint, endCuepoint)
  }

  /**
   * A missing "time" key reads as NaN and is ignored. Updates count only while PLAYING, and the
   * time is truncated, so 12.9 is passed as 12.
   */
  private fun handlePositionUpdate(bundle: Bundle?) {
    if (bundle == null) return
    val time = bundle.getDouble("time", Double.NaN)
    if (time.isNaN()) return
    core.activePlayback?.let { playback ->
      if (playback.state == Playback.State.PLAYING) {
        cuepointSkipInterval?.updatePosition(time.toInt(), stateMachine)
      }
    }
  }

  /**
   * The view is hidden only in the fade-out's completion callback.
   */
  private fun hideWithFade() {
    animation = view.animate(R.anim.skip_button_fade_out) {
      hide()
    }
  }

  private fun resetCuepoints() {
    cuepointSkipInterval = null
  }

  /**
   * The view is shown first so the fade-in is visible.
   */
  private fun showWithFade() {
    show()
    animation = view.animate(R.anim.skip_button_fade_in)
  }

  private fun stopContainerEvents() {
    containerListenerIds.forEach { stopListening(it) }
    containerListenerIds.clear()
  }

  private fun stopPlaybackEvents() {
    playbackListenerIds.forEach { stopListening(it) }
    playbackListenerIds.clear()
  }

  private fun unregisterAnimationListener() {
    animation?.setAnimationListener(null)
    animation = null
  }

  /**
   * The shorter label is used only when both the resource flag and the accessibility option are
   * true.
   */
  private fun updateTextContent() {
    if (applicationContext.resources.getBoolean(R.bool.should_resize_skip_button_text) && core.options.isAccessibilityEnabled) {
      textView.text = applicationContext.getString(R.string.skip_shorter_label)
    } else {
      textView.text = applicationContext.getString(textContent)
    }
  }
}
