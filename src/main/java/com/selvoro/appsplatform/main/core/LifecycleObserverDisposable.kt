/*
 * Serves as the DisposableEffect result that unregisters a lifecycle observer when the effect is
 * disposed.
 */
package com.selvoro.appsplatform.main.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Removes exactly the stored observer from the stored owner, so both must be the same pair
     * that was registered.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
