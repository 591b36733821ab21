/*
 * Lets a host report leave hints and focus changes. The no-argument picture-in-picture check
 * returns false unless an implementation overrides it.
 */
package com.selvoro.player.model

internal interface PlayerIOListeners {
    fun onFragmentLeaveHint()

    fun hasFocusChanged(hasFocus: Boolean)
    fun isPlayerInPIPMode(): Boolean = isPlayerInPIPMode(false)
    fun isPlayerInPIPMode(inPIP: Boolean = false): Boolean = inPIP
}
