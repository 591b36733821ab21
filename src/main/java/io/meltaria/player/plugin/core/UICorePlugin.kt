package io.meltaria.player.plugin.core

import android.view.View
import android.widget.FrameLayout
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.UIPlugin

/**
 * A core plugin with a view that the core lays over its containers.
 */
open class UICorePlugin(core: Core, name: String = UICorePlugin.name) : CorePlugin(core, name), UIPlugin {
    companion object {
        const val name = "uicoreplugin"
    }

    override val view: View by lazy { FrameLayout(applicationContext) }

    override var visibility: UIPlugin.Visibility = UIPlugin.Visibility.VISIBLE

    override fun show() {
        visibility = UIPlugin.Visibility.VISIBLE
        view.visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = UIPlugin.Visibility.HIDDEN
        view.visibility = View.GONE
    }

    override fun destroy() {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        super.destroy()
    }
}

/**
 * Laid over the video and the media control.
 */
open class OverlayPlugin(core: Core, name: String) : UICorePlugin(core, name)

/**
 * Laid under the containers.
 */
open class BackgroundPlugin(core: Core, name: String) : UICorePlugin(core, name)
