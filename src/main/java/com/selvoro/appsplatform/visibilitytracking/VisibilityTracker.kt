/*
 * Coordinates visibility checks: onViewChanged collapses bursts of calls through a shared counter,
 * then asks each observer to check visibility. startTracking sets an atomic flag and registers all
 * triggers and observers with this tracker; stopTracking clears the flag, cancels pending checks
 * and unregisters them. While tracking, adding or removing one trigger or observer registers or
 * unregisters just that one. Every register and unregister call runs inside a coroutine launched
 * on trackerScope.
 */
package com.selvoro.appsplatform.visibilitytracking

import androidx.annotation.VisibleForTesting
import com.selvoro.appsplatform.visibilitytracking.observers.VisibilityObserver
import com.selvoro.appsplatform.visibilitytracking.triggers.ChangeTrigger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

public class VisibilityTracker(
    private val trackerScope: CoroutineScope,
    private val debounceTimeMs: Long = DEFAULT_DEBOUNCE
) {

    @VisibleForTesting
    internal val triggers = mutableSetOf<ChangeTrigger>()

    @VisibleForTesting
    internal val observers = mutableSetOf<VisibilityObserver<*, *>>()

    @VisibleForTesting
    internal val isTracking = AtomicBoolean(false)

    private val debounceCounter = AtomicInteger()
    /**
     * Child of the scope's Job, so stopTracking can cancel pending checks with cancelChildren
     * without cancelling the scope; as a supervisor, one failing check does not cancel the others.
     */
    private val viewChangedJob = SupervisorJob(trackerScope.coroutineContext[Job])

    // Cancels this call if a newer one started while it was waiting.
    private suspend fun debounce(ms: Long) {
        debounceCounter.incrementAndGet()
        try {
            delay(ms)
        } catch (e: CancellationException) {
            // A cancelled wait must still give back its count, or later calls would see a stale
            // positive value and cancel themselves.
            debounceCounter.decrementAndGet()
            throw e
        }
        // With 100 ms, calls at 0, 30 and 60 ms raise the counter to 3; waking at 100 and 130 ms
        // they leave 2 and 1 and are cancelled, and only the call waking at 160 ms leaves 0 and
        // runs.
        val currentCounter = debounceCounter.decrementAndGet()
        when {
            currentCounter > 0 -> coroutineContext.cancel()
            currentCounter < 0 -> debounceCounter.set(0)
        }
    }

    public fun addObserver(observer: VisibilityObserver<*, *>): Boolean {
        // The set ignores duplicates, so a repeat add returns false and registers nothing; when
        // not tracking, startTracking registers it later.
        val operationSuccessful = observers.add(observer)
        if (operationSuccessful && isTracking.get()) {
            trackerScope.launch {
                observer.register(this@VisibilityTracker)
            }
        }
        return operationSuccessful
    }

    public fun addTrigger(trigger: ChangeTrigger): Boolean {
        val operationSuccessful = triggers.add(trigger)
        if (operationSuccessful && isTracking.get()) {
            trackerScope.launch {
                trigger.register(this@VisibilityTracker)
            }
        }
        return operationSuccessful
    }

    public fun clear() {
        if (isTracking.get()) {
            stopTracking()
        }
        triggers.clear()
        observers.clear()
    }

    public fun onViewChanged() {
        trackerScope.launch(viewChangedJob) {
            debounce(debounceTimeMs)

            // The cancel in debounce does not throw here, so isActive is what stops a superseded
            // call; the flag check drops checks that finish after stopTracking.
            if (!isTracking.get() || !isActive) return@launch

            observers.forEach { observer ->
                observer.checkVisibility()
            }
        }
    }

    public fun removeObserver(observer: VisibilityObserver<*, *>): Boolean {
        val operationSuccessful = observers.remove(observer)
        if (operationSuccessful && isTracking.get()) {
            trackerScope.launch {
                observer.unregister(this@VisibilityTracker)
            }
        }
        return operationSuccessful
    }

    public fun removeTrigger(trigger: ChangeTrigger): Boolean {
        val operationSuccessful = triggers.remove(trigger)
        if (operationSuccessful && isTracking.get()) {
            trackerScope.launch {
                trigger.unregister(this@VisibilityTracker)
            }
        }
        return operationSuccessful
    }

    public fun startTracking() {
        // getAndSet lets only the first of repeated calls register everything.
        if (!isTracking.getAndSet(true)) {
            trackerScope.launch {
                triggers.forEach { trigger -> trigger.register(this@VisibilityTracker) }
                observers.forEach { observer -> observer.register(this@VisibilityTracker) }
            }
        }
    }

    public fun stopTracking() {
        val wasTracking = isTracking.getAndSet(false)
        viewChangedJob.cancelChildren()
        if (wasTracking) {
            // Snapshots are taken before launching because clear empties the sets right after
            // calling this, which could leave the coroutine nothing to unregister.
            val currentTriggers = triggers.toList()
            val currentObservers = observers.toList()
            trackerScope.launch {
                currentTriggers.forEach { trigger -> trigger.unregister(this@VisibilityTracker) }
                currentObservers.forEach { observer -> observer.unregister(this@VisibilityTracker) }
            }
        }
    }

    public companion object {
        private const val DEFAULT_DEBOUNCE: Long = 100L
    }
}
