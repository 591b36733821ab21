/*
 * Shows a bottom-centre button only while the options have accessibility enabled and a drawer has
 * published a non-empty content description. Tapping it triggers DID_TOUCH_DRAWER_ACCESSIBILITY on
 * the core. The description arrives with CURRENT_DRAWER_CONTENT_DESCRIPTION and is cleared on
 * DID_HIDE_DRAWER. Every one of these events, option updates and render() re-run updateVisibility,
 * so the result always reflects both the stored description and the current options.
 */
package com.selvoro.video.player.plugin.control

import android.widget.Button
import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.extensions.setAccessibilityForButton
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent

/**
 * With accessibility on, a drawer's hint can't be swiped open: this button, labelled with the
 * hint's content description, opens it instead.
 */
@Keep
class DrawerAccessibilityPlugin(core: Core) : MediaControl.Element(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.BOTTOM_CENTER

    override val view: Button by lazy {
        Button(applicationContext).apply {
            setAccessibilityForButton(Button::class.java.name)
            // The button does not open anything itself; whatever listens for this core event must
            // act on it.
            setOnClickListener { core.trigger(MeltariaInternalEvent.DID_TOUCH_DRAWER_ACCESSIBILITY.value) }
        }
    }

    /**
     * Null both before any drawer reports and after the drawer hides, which keeps the button
     * hidden until a new description arrives.
     */
    private var contentDescription: String? = null

    init {
        listenTo(core, InternalEvent.CURRENT_DRAWER_CONTENT_DESCRIPTION.value) { bundle ->
            contentDescription = bundle?.getString("contentDescription")
            updateVisibility()
        }
        listenTo(core, InternalEvent.DID_HIDE_DRAWER.value) {
            contentDescription = null
            updateVisibility()
        }
        // Options can switch accessibility on or off without any drawer change, so visibility is
        // re-checked here too.
        listenTo(core, MeltariaInternalEvent.DID_UPDATE_OPTIONS.value) { updateVisibility() }
    }

    private fun updateVisibility() {
        // Copied to a local so the null check and the assignments below see the same value.
        val description = contentDescription
        if (core.options.isAccessibilityEnabled && !description.isNullOrEmpty()) {
            view.text = description
            view.contentDescription = description
            show()
        } else {
            hide()
        }
    }

    override fun render() {
        updateVisibility()
    }

    @Keep
    companion object {
        const val name = "drawerAccessibilityPlugin"
        val entry = PluginEntry.Core(name, ::DrawerAccessibilityPlugin)
    }
}
