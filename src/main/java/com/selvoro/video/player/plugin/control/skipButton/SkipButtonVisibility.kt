/*
 * Contract for showing or hiding a skip button, optionally animated.
 */
package com.selvoro.video.player.plugin.control.skipButton

interface SkipButtonVisibility {
    fun show(animated: Boolean)
    fun hide(animated: Boolean)
}
