/*
 * Keeps registered callbacks in a list and invokes them in registration order on every exitPipMode
 * call.
 */
package com.selvoro.player

class VideoManagerImpl: VideoManager {

    /**
     * Never cleared, so a listener added twice runs twice.
     */
    private val onExitPipModeListeners = mutableListOf<() -> Unit>()

    override fun addOnExitPipModeListener(listener: () -> Unit) {
        onExitPipModeListeners.add(listener )
    }

    override fun exitPipMode() {
        onExitPipModeListeners.forEach { it.invoke() }
    }
}
