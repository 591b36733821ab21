/*
 * Keeps visibility listeners and, on click, runs a destroy callback and then destroys a player,
 * but only when constructed with active set to true. An inactive registry still tells each added
 * listener to hide its close button, but it never stores listeners or reacts to clicks.
 */
package ui.observers

import com.selvoro.rentenex.ui.rail.ShortVideoVO
import player.ClickHandler
import player.Player2

class ObserverRegistry(private val active: Boolean, private val destroyable: Player2?,private val onDestroy: (() -> Unit)?) : ClickHandler {
    private val observers = mutableListOf<VisibilityListener2>()

    fun addObserver(listener: VisibilityListener2) {
        listener.setCloseButtonVisible(active)
        if(active) observers.add(listener)
    }

    fun removeObserver(listener: VisibilityListener2) {
        if(active) observers.remove(listener)
    }

    override fun onClick(item: ShortVideoVO?) {
        if (active) {
            onDestroy?.invoke()
            destroyable?.destroy()
        }
    }

    override fun onFirst(model: Any?) {
        // The cast throws if the model is null or not a VisibilityListener2.
        removeObserver(model as VisibilityListener2)
    }

    override fun onSecond(model: Any?) {
        addObserver(model as VisibilityListener2)
    }


}
