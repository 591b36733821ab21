/*
 * Measures how long a screen spends resumed and reports that time through AnalyticsTracker as
 * lifecycle events arrive. ON_START resets the total, and each ON_RESUME stamps a start time. Each
 * ON_PAUSE adds the time since that stamp, and ON_STOP sends the total as a timing. Start, resume
 * and pause each also record a screen view.
 */
package screen.tracking

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics4.AnalyticsTracker
import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

class ScreenTimeObserver(screenTracker: AbstractScreenTracker) :
    LifecycleScreenObserver(screenTracker) {

    private var startedAt: Long = 0L
    private var resumedAt: Long = 0L
    /**
     * Sums every resume-to-pause span within one start. For example, a 3000 ms visit followed by a
     * 2000 ms visit gives 5000 at stop; the total is reset only on the next ON_START.
     */
    private var elapsedMillis: Long = 0L
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                markStarted()
            }
            Lifecycle.Event.ON_RESUME -> {
                markResumed()
            }
            Lifecycle.Event.ON_PAUSE -> {
                accumulateElapsed()
            }
            Lifecycle.Event.ON_STOP -> {
                reportElapsed()
            }
            else -> {
                // Events such as ON_CREATE and ON_DESTROY land here; they are logged and nothing
                // is tracked.
                Log.e(Exception::class.java.simpleName + " Lifecycle", "no event to track")
            }
        }
    }

    private fun accumulateElapsed() {
        resumedAt.let {
            // elapsedRealtime is monotonic and ignores wall-clock changes, so the difference is
            // never skewed by the user changing the time.
            elapsedMillis += (SystemClock.elapsedRealtime() - resumedAt)
            AnalyticsTracker.trackScreenView(screenTracker)
        }
    }

    private fun markResumed() {
        resumedAt = SystemClock.elapsedRealtime()
        AnalyticsTracker.trackScreenView(screenTracker)
    }

    private fun markStarted() {
        startedAt = SystemClock.elapsedRealtime()
        elapsedMillis = 0
        AnalyticsTracker.trackScreenView(screenTracker)
    }

    private fun reportElapsed() {
        // A zero total, meaning no pause happened since start, skips both the timing and the extra
        // screen view.
        if (elapsedMillis != 0L) {
            AnalyticsTracker.trackTiming(screenTracker, elapsedMillis)
            AnalyticsTracker.trackScreenView(screenTracker)
        }
    }

}
