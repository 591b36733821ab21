package io.meltaria.player.components

import android.view.View
import android.widget.FrameLayout
import io.meltaria.player.base.BaseObject

/**
 * A [BaseObject] with a view; [render] fills the view.
 */
open class UIObject : BaseObject() {
    open val view: View? by lazy { FrameLayout(applicationContext) }

    open fun render() {}
}
