package com.selvoro.visibilitytracking

import com.selvoro.visibilitytracking.observers.VisibilityObserver
import com.selvoro.visibilitytracking.triggers.ChangeTrigger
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

/**
 * Tracks the visibility of one or more [View]s based on [change triggers][ChangeTrigger].
 *
 * When any of the [triggers] calls its [callback][visibilityChanged], it triggers a check of the
 * visibility state of the [observers].
 *
 * Trackers ignore triggers and observers being added and removed. They start paying attention only
 * when [startTracking] is called.
 *
 * By default, trackers have an internal debouncing mechanism to prevent triggering too many
 * visibility checks in a row. The duration can be configured with the [debounceTimeMs] parameter.
 * The debouncing priorities the last call: when [onViewChanged] is triggered more than once, it will
 * reset the timer frequently, only calling the visibility check after [debounceTimeMs] has passed
 * since the last call.
 *
 * This class does not trigger visibility checks on its own, and expects its [trigger]s' callbacks
 * to call its own [onViewChanged] each time.
 *
 * @property trackerScope the [CoroutineScope] used to launch tasks, such as triggering visibility
 * checks. Note that almost all of this class's API is exposed as non-suspending functions meant to
 * be called on the Main thread, so passing a [CoroutineScope] that runs on a separate thread is
 * not recommended.
 * @property debounceTimeMs how much time to wait since the last call of [onViewChanged] before
 * triggering a visibility check.
 */
class VisibilityTracker(
    private val trackerScope: CoroutineScope,
    private val debounceTimeMs: Long = DEFAULT_DEBOUNCE
) {

    internal val triggers: MutableSet<ChangeTrigger> = mutableSetOf()
    internal val observers: MutableSet<VisibilityObserver<*, *>> = mutableSetOf()
    internal val isTracking = AtomicBoolean(false)

    /**
     * Counts how many debounces are being processed right now. Used to cancel the delayed trigger
     * if needed.
     */
    private val debounceCounter = AtomicInteger()
    /**
     * Child of the scope's Job, so stopTracking can cancel only the pending checks without
     * cancelling the scope; being a SupervisorJob, one failing check does not cancel the others.
     */
    private val viewChangedJob = SupervisorJob(trackerScope.coroutineContext[Job])

    /**
     * Starts paying attention to the changes caused by the [change triggers][ChangeTrigger] in
     * order to be able to trigger [visibilityChanged] on the [observers].
     */
    fun startTracking() {
        // getAndSet makes repeated calls a no-op; registration runs later in the scope, not before
        // this returns.
        if (!isTracking.getAndSet(true)) {
            trackerScope.launch {
                triggers.forEach { it.register(tracker = this@VisibilityTracker) }
                observers.forEach { it.register(tracker = this@VisibilityTracker) }
            }
        }
    }

    /**
     * Stops the [change triggers][ChangeTrigger] and the pending [onViewChanged] tasks.
     */
    fun stopTracking() {
        val wasTracking = isTracking.getAndSet(false)
        // Pending checks are cancelled even when the tracker was not tracking.
        viewChangedJob.cancelChildren()
        if (wasTracking) {
            val currentTriggers = triggers.toList()
            val currentObservers = observers.toList()
            trackerScope.launch {
                currentTriggers.forEach { it.unregister(tracker = this@VisibilityTracker) }
                currentObservers.forEach { it.unregister(tracker = this@VisibilityTracker) }
            }
        }
    }

    /**
     * Triggers a [visibilityChanged] call on [observers] with the current state of those views.
     *
     * It is meant to be called by your own implementation of [ChangeTrigger], and if more than one
     * call is launched in a short interval of time, only the last one will go through after a
     * default delay of 100ms.
     *
     * The interval can be set in the [constructor][VisibilityTracker.constructor].
     */
    fun onViewChanged() {
        // Launching with viewChangedJob makes it the parent, which is what stopTracking cancels.
        trackerScope.launch(viewChangedJob) {
            debounce(debounceTimeMs)

            // Cancelling the context from debounce does not stop this block, so isActive is what
            // skips the check; isTracking covers a stop that happened during the delay.
            if (coroutineContext.isActive && isTracking.get()) {
                observers.forEach { it.checkVisibility() }
            }
        }
    }

    /**
     * Adds a [ChangeTrigger] to the tracker. If the instance is already being tracked, it will have
     * no effect. If a new [trigger] is added while the tracker is tracking, it is immediately
     * registered as a trigger.
     */
    fun addTrigger(trigger: ChangeTrigger): Boolean {
        // A duplicate is not added and returns false; a new trigger is registered only while
        // tracking, otherwise startTracking registers it.
        return triggers.add(trigger).also { added ->
            if (added && isTracking.get()) {
                trackerScope.launch {
                    trigger.register(this@VisibilityTracker)
                }
            }
        }
    }

    /**
     * Removes a [ChangeTrigger] to the tracker. If the instance was not being tracked, it will have
     * no effect. If a [trigger] is removed while the tracker is tracking, it is immediately
     * unregistered.
     */
    fun removeTrigger(trigger: ChangeTrigger): Boolean {
        return triggers.remove(trigger).also { removed ->
            if (removed && isTracking.get()) {
                trackerScope.launch {
                    trigger.unregister(this@VisibilityTracker)
                }
            }
        }
    }

    /**
     * Adds a [VisibilityObserver] to the tracker. If the instance is already being observed, it
     * will have no effect. If a new [observer] is added while the tracker is tracking, it is
     * immediately registered as an observer.
     */
    fun addObserver(observer: VisibilityObserver<*, *>): Boolean {
        return observers.add(observer).also { added ->
            if (added && isTracking.get()) {
                trackerScope.launch {
                    observer.register(this@VisibilityTracker)
                }
            }
        }
    }

    /**
     * Removes a [VisibilityObserver] from the tracker. If the instance was not being observed, it will
     * have no effect. If a [observer] is removed while the tracker is tracking, it is immediately
     * unregistered.
     */
    fun removeObserver(observer: VisibilityObserver<*, *>): Boolean {
        return observers.remove(observer).also { removed ->
            if (removed && isTracking.get()) {
                trackerScope.launch {
                    observer.unregister(this@VisibilityTracker)
                }
            }
        }
    }

    /**
     * Clears the tracker. Stops tracking if it was tracking at the time and removes all the
     * [observers] and [triggers].
     */
    fun clear() {
        if (isTracking.get()) {
            stopTracking()
        }
        triggers.clear()
        observers.clear()
    }

    /**
     * Every call adds to the counter before waiting and takes one off after, so a result above
     * zero means a later call is still waiting and this one cancels itself. Example with 100ms:
     * calls at 0ms and 50ms; the first wakes at 100ms, 2 goes to 1, so it cancels; the second
     * wakes at 150ms, 1 goes to 0, and it runs.
     */
    private suspend fun debounce(timeMs: Long) {
        debounceCounter.incrementAndGet()
        try {
            delay(timeMs)
        } catch (e: CancellationException) {
            debounceCounter.decrementAndGet()
            throw e
        }
        val counterChange = debounceCounter.decrementAndGet()
        if (counterChange > 0) {
            coroutineContext.cancel()
        } else if (counterChange < 0) {
            // The counter is clamped back to zero so later debounces start from a clean count.
            debounceCounter.set(0)
        }
    }

    companion object {

        /**
         * Delay in milliseconds.
         */
        private const val DEFAULT_DEBOUNCE = 100L
    }
}
