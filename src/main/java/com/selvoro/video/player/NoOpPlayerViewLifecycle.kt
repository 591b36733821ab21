/*
 * Implements PlayerViewLifecycle with methods that accept their calls and do nothing.
 */
package com.selvoro.video.player

import android.view.View

class NoOpPlayerViewLifecycle : PlayerViewLifecycle {
    override fun release() = Unit

    override fun attachView(playerView: View) = Unit

    override fun detachView() = Unit
}
