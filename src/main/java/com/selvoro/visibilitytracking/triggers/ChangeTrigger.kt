package com.selvoro.visibilitytracking.triggers

import com.selvoro.visibilitytracking.VisibilityTracker
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base class of all Triggers. A Trigger is a class that is responsible to provide the mechanism
 * responsible to track the visibility change of attributes related to a UI View, so the [VisibilityTracker]
 * can calculate its state properly.
 */
abstract class ChangeTrigger {

    internal val trackers = Collections.synchronizedSet(mutableSetOf<VisibilityTracker>())

    /**
     * Method invoked by a [VisibilityTracker] when it is registered for the first time.
     * Note that once the trigger already has registered trackers, it adds the instance of tracker received
     * in the [trackers] property, but [start] isn't called.
     * @param tracker [VisibilityTracker] to be registered
     */
    suspend fun register(tracker: VisibilityTracker) {
        if (trackers.add(tracker) && trackers.size == 1) {
            withContext(Dispatchers.Default) {
                start()
            }
        }
    }

    /**
     * Method invoked by a [VisibilityTracker] when it is unregistered, after a previous call of [register].
     * Note that while the trigger still has other registered trackers, it removes the instance of tracker received
     * from the [trackers] property, but [stop] isn't called.
     * @param tracker [VisibilityTracker] to be unregistered
     */
    suspend fun unregister(tracker: VisibilityTracker) {
        if (trackers.remove(tracker) && trackers.count() == 0) {
            withContext(Dispatchers.Default) {
                stop()
            }
        }
    }

    /**
     * Method that starts the functionality/routine of a custom Trigger.
     * It is called when the first tracker is registered.
     */
    abstract fun start()

    /**
     * Method that stops the functionality/routine of a custom Trigger.
     * It is called when the last tracker is unregistered.
     */
    abstract fun stop()

    /**
     * Notify all registered [VisibilityTracker] in [trackers] that the tracked View had an attribute changed
     * and the VisibilityTracker must check its state again.
     */
    protected fun notifyChange() {
          trackers.forEach { it.onViewChanged() }
    }
}
