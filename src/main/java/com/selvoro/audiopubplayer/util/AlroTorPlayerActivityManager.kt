package com.selvoro.audiopubplayer.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AlroTorPlayerActivityManager(
    private val runningActivities: MutableSet<Pair<FragmentActivity, ContentV16>> = mutableSetOf(),
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyActivity() {
        // With the default LinkedHashSet, this picks the latest-added destroyed entry; only one
        // entry is removed per ON_DESTROY.
        val activity = runningActivities.findLast { it.first.lifecycle.currentState == Lifecycle.State.DESTROYED }
        if (activity != null) {
            Log.i("AlroTorPlayer", "onDestroyActivity: $activity")
            activity.first.lifecycle.removeObserver(this)
            runningActivities.remove(activity)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeActivity() {
        // Nothing runs if every entry is finishing or resumeCallback is null.
        val onResumeActivity = runningActivities.findLast { !it.first.isFinishing }
        onResumeActivity?.let {
            Log.i("AlroTorPlayer", "onResumeActivity: $it")
            resumeCallback?.invoke(it.first, it.second)
        }
    }

    var resumeCallback: ((activity: FragmentActivity, contentV16: ContentV16) -> Unit)? = null

    /**
     * Every registered activity still held, finishing ones included.
     */
    val allActivities: List<FragmentActivity>
        get() = runningActivities.map { it.first }

    /**
     * An activity is kept once, with the bottom navigation the player sits above; it leaves the
     * set when it is destroyed.
     */
    fun registerActivity(activity: FragmentActivity, bottomNavViewResId: ContentV16) {
        if (runningActivities.none { it.first == activity }) {
            runningActivities.add(activity to bottomNavViewResId)
            activity.lifecycle.addObserver(this)
        }
    }

    fun findLastRunningActivity(): Pair<FragmentActivity, ContentV16>? =
        runningActivities.findLast { !it.first.isFinishing }

    /**
     * The callback builds the player in the activity running now and again in each activity that
     * resumes later.
     */
    fun createFragment(callback: (activity: FragmentActivity, contentV16: ContentV16) -> Unit) {
        resumeCallback = callback
        findLastRunningActivity()?.let { callback(it.first, it.second) }
    }
}
