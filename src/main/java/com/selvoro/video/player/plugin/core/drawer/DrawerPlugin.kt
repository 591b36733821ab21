/*
 * Provides an abstract overlay plugin that places a subclass-supplied content view inside an
 * inflated drawer layout and hands every visibility transition to a DrawerStateMachine.
 * Construction checks the hint size, subscribes to core events for scrubbing, media controls,
 * picture-in-picture, resize, scroll gestures and accessibility touches, then starts the state
 * machine and applies the style's title and background settings. The plugin stores the
 * media-control and scrubbing flags itself, sends both to the state machine on every change, and
 * also uses them in showHint. render() places contentView and wires the interaction handler's
 * collapse and close listeners. Subclasses react to transitions through four open hooks.
 */
package com.selvoro.video.player.plugin.core.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.updateConstraints
import com.selvoro.video.player.plugin.core.drawer.state.DrawerStateMachine
import com.selvoro.video.player.plugin.core.drawer.view.DrawerContentView
import io.meltaria.player.base.AspectRatio
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.isUIDisabled
import io.meltaria.player.plugin.DIRECTION
import io.meltaria.player.plugin.core.OverlayPlugin
import io.meltaria.player.utils.aspectRatio

/**
 * hintSize defaults to the minimum hint dimension and must lie between the minimum and maximum
 * dimensions, or construction fails.
 */
@Keep
@Suppress("MemberVisibilityCanBePrivate", "TooManyFunctions")
abstract class DrawerPlugin(
    core: Core,
    name: String,
    private val hintSize: Int = BaseObject.applicationContext.resources.getDimensionPixelSize(
        R.dimen.drawer_hint_min_size
    ),
    private val drawerStyle: DrawerStyle = DrawerStyle.PartialImmersion.NoHeader,
    shouldShowBackground: Boolean = true,
    @DrawableRes customHeaderBackgroundResId: Int? = null
) : OverlayPlugin(core, name) {
    /**
     * Sent as "contentDescription" with CURRENT_DRAWER_CONTENT_DESCRIPTION each time the hint is
     * shown; null is sent unchanged.
     */
    var drawerHintContentAccessibility: String? = null
    /**
     * The temporary FrameLayout parent with attachToRoot false lets the root's layout params
     * resolve without attaching the view anywhere.
     */
    override val view: ConstraintLayout by lazy {
        LayoutInflater.from(applicationContext).inflate(
            R.layout.drawer_plugin_layout,
            FrameLayout(applicationContext),
            false
        ) as ConstraintLayout
    }

    /**
     * Saved on DID_ENTER_PIP so that DID_EXIT_PIP brings the hint back only if the drawer was
     * visible before.
     */
    private var wasVisibleWhenEnteringPipMode = false
    /**
     * Map.getValue throws if no DrawerInteractionHandlerFactory is registered in the shared graph.
     */
    private val drawerInteractionHandler =
        (SharedDependencyGraph.instance.dependencies.getValue(DrawerInteractionHandlerFactory::class)
            .invoke() as DrawerInteractionHandlerFactory).createInteractionHandler(this, core)

    /**
     * Both flags are kept so that a change to one can be forwarded together with the latest value
     * of the other.
     */
    private var isMediaControlVisible: Boolean = false
    private var isScrubbing = false

    private val drawerHintGuideline by lazy { view.findViewById<Guideline>(R.id.drawer_hint_guideline) as Guideline }
    private val drawerContent: DrawerContentView by lazy {
        view.findViewById<DrawerContentView>(R.id.drawer_content) as DrawerContentView
    }
    private val drawerHeaderTitle: TextView by lazy { view.findViewById<TextView>(R.id.drawer_header_title) as TextView }
    private val controlsPanel: ConstraintLayout by lazy {
        view.findViewById<ConstraintLayout>(R.id.drawer_controls_panel) as ConstraintLayout
    }
    private val drawerHeader: View by lazy { view.findViewById<View>(R.id.drawer_header) as View }
    private val drawerSolidBackground: View by lazy { view.findViewById<View>(R.id.drawer_solid_background) as View }
    private val drawerBackgroundBottom: View by lazy { view.findViewById<View>(R.id.drawer_background_bottom) as View }
    private val drawerBackgroundTop: View by lazy { view.findViewById<View>(R.id.drawer_background_top) as View }

    /**
     * Declared before drawerStateMachine because property initializers run in order; swapping them
     * would hand the state machine a null callbacks object.
     */
    private val drawerCallbacks: DrawerCallbacks = object : DrawerCallbacks {

        override fun onDrawerHintShown() {
            core.trigger(
                InternalEvent.CURRENT_DRAWER_CONTENT_DESCRIPTION.value,
                bundleOf("contentDescription" to drawerHintContentAccessibility)
            )
            this@DrawerPlugin.onDrawerShowHint()
        }

        override fun onDrawerHidden() {
            this@DrawerPlugin.onDrawerHide()
        }

        override fun onDrawerHintHidden() {
            this@DrawerPlugin.onDrawerHideHint()
        }

        override fun onDrawerShown() {
            this@DrawerPlugin.onDrawerShow()
        }
    }

    /**
     * Touching view here forces the lazy layout inflation during construction.
     */
    internal var drawerStateMachine: DrawerStateMachine =
        DrawerStateMachine(
            core,
            drawerInteractionHandler,
            view,
            hintSize,
            drawerStyle,
            ::show,
            ::hide,
            drawerCallbacks
        )

    init {
        // Runs before any listener is registered, so an invalid size throws before the plugin
        // subscribes to anything.
        validateHintSize()
        listenTo(core, InternalEvent.WILL_BEGIN_SCRUBBING.value) { setScrubbing(true) }
        listenTo(core, InternalEvent.DID_FINISH_SCRUBBING.value) { setScrubbing(false) }
        listenTo(core, io.meltaria.player.base.InternalEvent.WILL_SHOW_MEDIA_CONTROL.value) {
            setMediaControlVisible(true)
        }
        listenTo(core, io.meltaria.player.base.InternalEvent.DID_SHOW_MEDIA_CONTROL.value) {
            setMediaControlVisible(true)
        }
        listenTo(core, io.meltaria.player.base.InternalEvent.WILL_HIDE_MEDIA_CONTROL.value) {
            setMediaControlVisible(false)
        }
        listenTo(core, io.meltaria.player.base.InternalEvent.DID_HIDE_MEDIA_CONTROL.value) {
            setMediaControlVisible(false)
        }
        listenTo(core, Event.DID_ENTER_PIP.value) {
            wasVisibleWhenEnteringPipMode = drawerStateMachine.isVisible()
            if (isUIDisabled) {
                hideHint()
            }
        }

        listenTo(core, Event.DID_EXIT_PIP.value) {
            if (isUIDisabled && wasVisibleWhenEnteringPipMode) {
                showHint()
            }
        }

        listenTo(core, Event.DID_RESIZE.value) { setDrawerHintSizeToVertical(it) }
        // Ignored while hidden or when the bundle has no direction; DOWN returns to the shown
        // state and any other direction moves toward immersion.
        listenTo(core, InternalEvent.DID_SCROLL_GESTURE.value) {
            if (drawerStateMachine.isHidden()) return@listenTo
            val direction = it?.get("direction") ?: return@listenTo
            if (direction == DIRECTION.DOWN) {
                drawerStateMachine.resetToShown()
            } else {
                goToImmersion()
            }
        }
        listenTo(core, io.meltaria.player.base.InternalEvent.DID_TOUCH_DRAWER_ACCESSIBILITY.value) {
            if (drawerStateMachine.isHidden()) return@listenTo
            goToImmersion()
        }

        // Started only after all listeners are registered.
        drawerStateMachine.start()

        if (drawerStyle is DrawerStyle.PartialImmersion.WithTitle) {
            drawerHeaderTitle.text = drawerStyle.title
        } else if (drawerStyle is DrawerStyle.FullImmersion.WithTitle) {
            drawerHeaderTitle.text = drawerStyle.title
        }
        // Backgrounds are cleared only when backgrounds are off, and only in that case is
        // customHeaderBackgroundResId applied to the header.
        if (!shouldShowBackground) {
            drawerHeader.background = null
            drawerSolidBackground.background = null
            drawerBackgroundBottom.background = null
            drawerBackgroundTop.background = null
            customHeaderBackgroundResId?.let { drawerHeader.setBackgroundResource(it) }
        }
    }

    /**
     * FullImmersion styles open the drawer fully; PartialImmersion styles stop at the hint-shown
     * state.
     */
    private fun goToImmersion() {
        if (drawerStyle is DrawerStyle.FullImmersion) {
            drawerStateMachine.toOpening()
        } else {
            drawerStateMachine.toHintShown()
        }
    }

    private val isUIDisabled: Boolean
        get() = core.options.isUIDisabled

    /**
     * A VERTICAL aspect ratio uses the maximum dimension; any other ratio, including a null
     * bundle, uses the constructor's hintSize. Constraints and resizeHint are updated only when
     * the guideline's end offset actually changes.
     */
    private fun setDrawerHintSizeToVertical(args: Bundle?) {
        val hintSize = when (args.aspectRatio) {
            AspectRatio.VERTICAL -> {
                applicationContext.resources.getDimensionPixelSize(R.dimen.drawer_hint_max_size)
            }
            else -> {
                this.hintSize
            }
        }

        if ((drawerHintGuideline.layoutParams as ConstraintLayout.LayoutParams).guideEnd != hintSize) {
            controlsPanel.updateConstraints {
                setGuidelineEnd(R.id.drawer_hint_guideline, hintSize)
            }
            drawerStateMachine.resizeHint(hintSize)
        }
    }

    private fun setMediaControlVisible(value: Boolean) {
        isMediaControlVisible = value
        drawerStateMachine.onMediaControlChanged(value, isScrubbing)
    }

    private fun setScrubbing(value: Boolean) {
        isScrubbing = value
        drawerStateMachine.onMediaControlChanged(isMediaControlVisible, value)
    }

    private fun validateHintSize() {
        val resources = applicationContext.resources
        val minHintSize = resources.getDimensionPixelSize(R.dimen.drawer_hint_min_size)
        val maxHintSize = resources.getDimensionPixelSize(R.dimen.drawer_hint_max_size)
        // With min 40 and max 80, a hintSize of 90 fails here with IllegalArgumentException.
        require(minHintSize <= hintSize && hintSize <= maxHintSize) { "hint size outside allowed range" }
        drawerHintGuideline.setGuidelineEnd(hintSize)
    }

    /**
     * hideDrawer and hideHint both move to the same hidden state.
     */
    fun hideDrawer() {
        drawerStateMachine.toHidden()
    }

    fun hideHint() {
        drawerStateMachine.toHidden()
    }

    override fun render() {
        // Clearing first means a repeated render re-adds contentView instead of adding it twice or
        // failing because it already has a parent.
        drawerContent.removeAllViews()
        drawerContent.addView(contentView)
        drawerInteractionHandler.setOnCollapseListener { goToImmersion() }
        drawerInteractionHandler.setOnCloseListener { drawerStateMachine.resetToShown() }
    }

    abstract val contentView: View

    fun showDrawer() {
        goToImmersion()
    }

    /**
     * Goes to the shown state only when media controls are visible, the drawer is open or showing
     * its hint, or UI is disabled, and no scrub is in progress; otherwise it closes. For example,
     * visible controls during a scrub lead to toClosing.
     */
    fun showHint() {
        if (isMediaControlVisible || drawerStateMachine.isOpenOrHintShown() || isUIDisabled) {
            if (!isScrubbing) {
                drawerStateMachine.toDrawerShown()
                return
            }
        }
        drawerStateMachine.toClosing()
    }

    /**
     * Empty defaults; the drawerCallbacks object calls these after the matching state-machine
     * transition.
     */
    open fun onDrawerShowHint() {}
    open fun onDrawerShow() {}
    open fun onDrawerHide() {}
    open fun onDrawerHideHint() {}
}
