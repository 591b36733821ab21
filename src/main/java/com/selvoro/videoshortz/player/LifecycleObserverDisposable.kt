/*
 * Lets a Compose effect unregister a lifecycle observer: disposing the result removes the observer
 * from the owner it was built with.
 */
package com.selvoro.videoshortz.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
	private val owner : LifecycleOwner,
	private val observer : LifecycleEventObserver,
) : DisposableEffectResult {
	override fun dispose() {
		owner.lifecycle.removeObserver(observer)
	}
}
