package io.meltaria.player.plugin

import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.UIObject

/**
 * A part added to a core or a container by its [PluginEntry]; it listens to its component's
 * events and stops listening on [destroy].
 */
open class Plugin(open val component: BaseObject, open val name: String) : UIObject() {
    enum class State { ENABLED, DISABLED }

    open var state: State = State.ENABLED

    open fun destroy() {
        stopListening()
    }
}

/**
 * A plugin with a view that can be shown and hidden.
 */
interface UIPlugin {
    enum class Visibility { VISIBLE, HIDDEN }

    var visibility: Visibility

    fun show()

    fun hide()
}

enum class DIRECTION { UP, DOWN, LEFT, RIGHT }
