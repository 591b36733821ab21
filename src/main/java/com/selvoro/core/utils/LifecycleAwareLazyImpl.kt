/*
 * A Lazy whose value is built on first read and dropped when the lifecycle emits ON_STOP or
 * ON_DESTROY, so the next read after that runs the initializer again. The instance registers
 * itself as an observer when it is constructed.
 */
package com.selvoro.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.Lazy

class LifecycleAwareLazyImpl<T>(
    lifecycle: Lifecycle,
    val initializer: () -> T
) : Lazy<T>, LifecycleEventObserver {
    init {
        lifecycle.addObserver(this)
    }

    /**
     * The sentinel separates "not computed" from a computed null, so a null result is not
     * recomputed on every read.
     */
    private object UNINITIALIZED

    private var manipulateValue: Any? = UNINITIALIZED

    override val value: T
        get() {
            if (manipulateValue === UNINITIALIZED) {
                manipulateValue = initializer()
            }
            @Suppress("UNCHECKED_CAST")
            return manipulateValue as T
        }

    override fun isInitialized(): Boolean {
        return manipulateValue !== UNINITIALIZED
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY -> {
                manipulateValue = UNINITIALIZED
            }
            else -> {}
        }
    }

    /**
     * Checks initialization first, so printing never triggers the initializer.
     */
    override fun toString(): String =
        if (isInitialized()) value.toString() else "LifecycleAwareLazy value not initialized yet."
}
