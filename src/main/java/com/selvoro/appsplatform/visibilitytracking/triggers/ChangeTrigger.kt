package com.selvoro.appsplatform.visibilitytracking.triggers

import androidx.annotation.VisibleForTesting
import com.selvoro.appsplatform.visibilitytracking.VisibilityTracker
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ChangeTrigger {

    /**
     * Linked set keeps registration order and drops duplicates; the synchronized wrapper covers
     * single add and remove calls from any thread.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val trackers: MutableSet<VisibilityTracker> =
        Collections.synchronizedSet(linkedSetOf<VisibilityTracker>())

    /**
     * Notifies all [trackers] that a parent `View` has changed in position.
     */
    protected fun notifyChange() {
        trackers.forEach { it.onViewChanged() }
    }

    /**
     * Registers a [tracker] to be notified of a parent's `View` repositioning (ex. scrolling), while
     * in charge of starting this trigger on the main dispatcher when the first tracker is added.
     *
     * @param tracker [VisibilityTracker] attached to a `View`.
     */
    suspend fun register(tracker: VisibilityTracker) {
        // A repeat register finds the tracker present, so only the first tracker starts the
        // trigger.
        if (trackers.add(tracker) && trackers.count() == 1) {
            // register suspends until start has run on the main thread.
            withContext(Dispatchers.Main) {
                start()
            }
        }
    }

    /**
     * Unregisters a [tracker] from receiving notification of a parent's `View` repositioning (ex.
     * scrolling), while also in charge of stopping this trigger on the main dispatcher when the
     * last tracker is removed.
     *
     * An unregistered [VisibilityTracker] is not required to be detached at time of execution.
     *
     * @param tracker [VisibilityTracker] to be unregistered.
     */
    suspend fun unregister(tracker: VisibilityTracker) {
        // Removing an unknown tracker does nothing; stop runs only when the last tracker leaves.
        if (trackers.remove(tracker) && trackers.count() == 0) {
            withContext(Dispatchers.Main) {
                stop()
            }
        }
    }

    /** Starts checking [trackers] for visibility recalculation. */
    abstract fun start()

    /** Stops checking [trackers] for visibility recalculation. */
    abstract fun stop()
}
