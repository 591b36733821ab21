package com.selvoro.video.player

import android.view.View

/***
 * API to implement player view lifecycle, allowing to reset the view to be used again without being rebinded.
 */
interface PlayerViewLifecycle {
    /**
     * Implements logic to release the [Player] view to be used again without rebinding.
     */
    fun release()

    /**
     * Implements logic to attach the [Player] view to the current view hierarchy.
     */
    fun attachView(playerView: View)

    /**
     * Implements logic to detach the [Player] view from the view hierarchy it is attached to.
     */
    fun detachView()
}
