package io.meltaria.player.plugin.control

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import io.meltaria.player.components.Core

/**
 * A media control button: [resourceLayout] is inflated, the image view [idResourceDrawable] in it
 * shows [resourceDrawable], and a click calls [onClick].
 */
abstract class ButtonPlugin(core: Core, name: String) : MediaControl.Element(core, name) {

    abstract val idResourceDrawable: Int
    abstract val resourceDrawable: Int
    abstract val resourceLayout: Int

    override val view: View by lazy {
        LayoutInflater.from(applicationContext).inflate(resourceLayout, FrameLayout(applicationContext), false)
    }

    open fun onClick() {}

    override fun render() {
        val button: View? = view.findViewById(idResourceDrawable)
        (button as? ImageView)?.setImageResource(resourceDrawable)
        (button ?: view).setOnClickListener { onClick() }
    }

    override fun destroy() {
        view.setOnClickListener(null)
        super.destroy()
    }
}
