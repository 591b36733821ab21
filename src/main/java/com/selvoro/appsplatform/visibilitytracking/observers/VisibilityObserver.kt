/*
 * Tracks the visibility of elements of type E for listeners, driven by the VisibilityTracker
 * instances registered with it. The first tracker registered can trigger a visibility check, and
 * removing the last one can reset the observer; constructor flags turn each of these off.
 * Subclasses implement checkVisibility and reset, and report changes through the notify methods,
 * which call listeners on the main dispatcher.
 */
package com.selvoro.appsplatform.visibilitytracking.observers

import androidx.annotation.VisibleForTesting
import com.selvoro.appsplatform.visibilitytracking.VisibilityTracker
import com.selvoro.appsplatform.visibilitytracking.listeners.VisibilityListener
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class VisibilityObserver<out T: VisibilityObserver<T, E>, E : Any>(
    private val checkVisibilityOnRegister: Boolean = true,
    private val resetOnUnregister: Boolean = true
) {
    /**
     * Synchronized so that listeners can be added or removed from any thread. Iterating the set
     * still needs a lock on it, which the notify methods take.
     */
    @VisibleForTesting
    internal val listeners = Collections.synchronizedSet(mutableSetOf<VisibilityListener<@UnsafeVariance T, E>>())
    /**
     * Only the number of trackers matters: register checks when it reaches 1, and unregister
     * resets when it reaches 0.
     */
    @VisibleForTesting
    internal val trackers = Collections.synchronizedSet(mutableSetOf<VisibilityTracker>())

    fun addListener(listener: VisibilityListener<@UnsafeVariance T, E>) {
        listeners.add(listener)
    }
    fun removeListener(listener: VisibilityListener<@UnsafeVariance T, E>) {
        listeners.remove(listener)
    }

    suspend fun register(tracker: VisibilityTracker) {
        // add returns false for a duplicate. Registering A, then B, then A again runs a check only
        // on the first call, when the size is 1.
        val shouldCheckVisibility = trackers.add(tracker)
            && checkVisibilityOnRegister
            && trackers.size == 1
        if (shouldCheckVisibility) {
            withContext(Dispatchers.Main) {
                checkVisibility()
            }
        }
    }

    suspend fun unregister(tracker: VisibilityTracker) {
        // Removing a tracker that was never registered returns false, so the observer is not
        // reset.
        val shouldResetObserver = trackers.remove(tracker) && resetOnUnregister && trackers.size == 0
        if (shouldResetObserver) {
            withContext(Dispatchers.Main) {
                reset()
            }
        }
    }

    abstract suspend fun checkVisibility()

    abstract suspend fun reset()

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal suspend fun batchNotifyBecameHidden(elements: Collection<E>) = withContext(Dispatchers.Main) {
        val thisWithCorrectType = this@VisibilityObserver as T
        // Listeners are copied under the set's lock, so callbacks run without holding it and can
        // add or remove listeners. Each listener gets every element before the next listener is
        // called.
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            elements.forEach { e ->
                listener.onBecameHidden(thisWithCorrectType, e)
            }
        }
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal suspend fun batchNotifyBecameVisible(elements: Collection<E>) = withContext(Dispatchers.Main) {
        val thisWithCorrectType = this@VisibilityObserver as T
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            elements.forEach { e ->
                listener.onBecameVisible(thisWithCorrectType, e)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal suspend fun notifyBecameHidden(element: E) = withContext(Dispatchers.Main) {
        val thisWithCorrectType = this@VisibilityObserver as T
        // Uses the same snapshot as the batch methods, here for a single element.
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            listener.onBecameHidden(thisWithCorrectType, element)
        }
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal suspend fun notifyBecameVisible(element: E) = withContext(Dispatchers.Main) {
        val thisWithCorrectType = this@VisibilityObserver as T
        synchronized(listeners) { listeners.toList() }.forEach { listener ->
            listener.onBecameVisible(thisWithCorrectType, element)
        }
    }
}
