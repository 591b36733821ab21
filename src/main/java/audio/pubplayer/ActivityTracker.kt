package audio.pubplayer

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * I mainly track activities by keeping a set of the currently running activities.
 * When an activity is destroyed, I do a cleanup / remove it from the collection.
 */
class ActivityTracker(
    val runningActivities: MutableSet<Pair<FragmentActivity, Any?>> = LinkedHashSet()
) : LifecycleObserver {
    var resumeCallback: ((FragmentActivity, Any?) -> Unit)? = null

    /**
     * Returns the most recently added pair whose activity is not finishing, or null when the set
     * is empty or every activity is finishing. With the default LinkedHashSet, the last pair is
     * the newest one added.
     */
    fun findLatestRunning () = runningActivities
            .filter { !it.first.isFinishing }.lastOrNull()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeActivity () {
        findLatestRunning()?.let {
            Log.i("AlroTorPlayer", "onResumeActivity: $it")
            resumeCallback?.invoke(it.first, it.second)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyActivity () {
        // Only one finishing or destroyed entry is handled per destroy event. The observer is detached from
        // that activity's lifecycle before the pair is dropped.
        runningActivities.filter {
            it.first.isFinishing || it.first.lifecycle.currentState == Lifecycle.State.DESTROYED
        }.lastOrNull()?.let {
            Log.i("AlroTorPlayer", "onDestroyActivity: $it")
            it.first.lifecycle.removeObserver (this)
            runningActivities.remove(it)
        }
    }
}
