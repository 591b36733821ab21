package com.selvoro.architecture.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.Lazy

/**
 * [Lazy] implementation that caches a given value per [Lifecycle].
 *
 * Whenever the Lifecycle is stopped or destroyed, the cached value is erased and
 * it gets recreated on the next use.
 *
 * [owner] Lifecycle that controls the scope of the stored value
 * [initializer] A callback that creates a value
 */
internal class LifecycleAwareLazyImpl<T>(
    owner: LifecycleOwner,
    private var initializer: () -> T
) : Lazy<T>, LifecycleEventObserver {
    /**
     * Private sentinel, so a null returned by initializer still counts as initialized.
     */
    private object UninitializedMarker

    init {
        // Registered at construction, so resets start with the first lifecycle event after
        // creation.
        owner.lifecycle.addObserver(this)
    }

    private var cached: Any? = UninitializedMarker

    @Suppress("UNCHECKED_CAST")
    override val value: T get() {
        if (cached === UninitializedMarker) {
            cached = initializer()
        }

        return cached as T
    }

    override fun isInitialized(): Boolean = cached !== UninitializedMarker

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY -> {
                // Cleared on ON_STOP as well, so the next getValue after a stop runs initializer
                // again.
                cached = UninitializedMarker
            }
            else -> {
                // No - op
            }
        }
    }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "LifecycleAwareLazy value not initialized yet."
}
