/*
 * Declares the transitions every drawer state answers, each returning the state that holds
 * afterwards; hintSize is mutable so a running state can be resized.
 */
package com.selvoro.video.player.plugin.core.drawer.state

abstract class DrawerState(var hintSize: Int) {
    abstract fun toOpening(): DrawerState
    abstract fun toClosing(): DrawerState
    abstract fun toDrawerShown(): DrawerState
    abstract fun toHintShown(): DrawerState
    abstract fun resetToShown(): DrawerState
    abstract fun toHidden(): DrawerState
    abstract fun onMediaControlChanged(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerState
}
