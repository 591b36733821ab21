/*
 * Lets callers register callbacks, then fires all of them on exitPipMode.
 */
package com.selvoro.player

interface VideoManager {
    fun addOnExitPipModeListener(listener: () -> Unit)
    fun exitPipMode()
}
