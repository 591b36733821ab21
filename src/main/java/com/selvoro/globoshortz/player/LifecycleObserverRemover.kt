package com.selvoro.globoshortz.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Remover do DisposableEffect que remove o LifecycleEventObserver ao descartar o efeito.
 */
class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Called when the effect leaves composition or its keys change, so the owner stops notifying.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
