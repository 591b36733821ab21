package com.selvoro.visibilitytracking.observers

import com.selvoro.visibilitytracking.VisibilityTracker
import com.selvoro.visibilitytracking.listeners.VisibilityListener
import java.util.Collections
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * T is the concrete subclass itself, so the casts below can hand listeners the observer as that
 * subclass type.
 */
abstract class VisibilityObserver<T: VisibilityObserver<T, E>, E>(
    private val checkVisibilityOnRegister: Boolean = true,
    private val resetOnUnregister: Boolean = true
) {

    /**
     * Insertion-ordered sets: listeners and trackers keep the order they were added, and a
     * duplicate add is ignored.
     */
    internal val listeners = Collections.synchronizedSet(LinkedHashSet<VisibilityListener<T, E>>())
    internal val trackers = Collections.synchronizedSet(LinkedHashSet<VisibilityTracker>())

    /**
     * Register a [VisibilityTracker] to this object.
     *
     * Must be called from a coroutine:
     * ```
     * myScope.launch {
     *     observer.register(tracker)
     * }
     * ```
     * @param tracker object to listen to visibility
     */
    suspend fun register(tracker: VisibilityTracker) {
        val changed = trackers.add(tracker)
        // Only the first tracker triggers a check; adding a tracker that is already registered
        // returns false and does not re-check.
        if (changed && checkVisibilityOnRegister && trackers.size == 1) {
            withContext(Dispatchers.Main) {
                checkVisibility()
            }
        }
    }

    /**
     * Unregisters a VisibilityTracker from this object
     * @param tracker object to listen to visibility
     */
    suspend fun unregister(tracker: VisibilityTracker) {
        val changed = trackers.remove(tracker)
        // Reset happens only when the last tracker leaves; removing an unknown tracker changes
        // nothing.
        if (changed && resetOnUnregister && trackers.size == 0) {
            withContext(Dispatchers.Main) {
                reset()
            }
        }
    }

    /**
     * Add a listener to be notified about visible elements.
     * Elements registered here are entities of the given [E] type which can be safely ignored.
     * Be careful not to leak your classes keeping a listener registered on your observer
     * it is client responsibility to remove the listener once the listener is not necessary.
     *
     * @param listener lambda that should be triggered for every entity entering or leaving a
     * perceived visibility
     */
    fun addListener(listener: VisibilityListener<T, E>) {
        // Adding the same listener twice has no effect, so it is called once per event.
        listeners.add(listener)
    }

    /**
     * Removes a listener
     *
     * @param listener lambda that was added as a listener that will be removed
     */
    fun removeListener(listener: VisibilityListener<T, E>) {
        listeners.remove(listener)
    }

    internal suspend fun notifyBecameVisible(element: E) {
        withContext(Dispatchers.Main) {
            // Listeners are called on the main dispatcher, in the order they were added.
            synchronized(listeners) { listeners.toList() }.forEach { listener ->
                listener.onBecameVisible(this@VisibilityObserver as T, element)
            }
        }
    }

    internal suspend fun notifyBecameHidden(element: E) {
        withContext(Dispatchers.Main) {
            synchronized(listeners) { listeners.toList() }.forEach { listener ->
                listener.onBecameHidden(this@VisibilityObserver as T, element)
            }
        }
    }

    internal suspend fun batchNotifyBecameVisible(elements: Collection<E>) {
        withContext(Dispatchers.Main) {
            // The listener loop is outermost, so each listener receives every element before the
            // next listener is called.
            synchronized(listeners) { listeners.toList() }.forEach { listener ->
                elements.forEach { icon ->
                    listener.onBecameVisible(this@VisibilityObserver as T, icon)
                }
            }
        }
    }

    internal suspend fun batchNotifyBecameHidden(elements: Collection<E>) {
        withContext(Dispatchers.Main) {
            synchronized(listeners) { listeners.toList() }.forEach { listener ->
                elements.forEach { icon ->
                    listener.onBecameHidden(this@VisibilityObserver as T, icon)
                }
            }
        }
    }

    /**
     * Abstract method to be called by the visibility observer when the conditions to check
     * visibility are met. (when registering the first tracker if [checkVisibilityOnRegister] is
     * true)
     */
    abstract suspend fun checkVisibility()

    /**
     * Abstract method to be called by the visibility observer when the conditions to reset state
     * are met. (when the last tracker is unregistered if [resetOnUnregister] is
     * true)
     */
    abstract suspend fun reset()
}
