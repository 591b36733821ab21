package screen.tracking

import androidx.lifecycle.LifecycleEventObserver
import tracker.AbstractScreenTracker

/**
 * Subclasses implement onStateChanged and reach the tracker through screenTracker.
 */
abstract class LifecycleScreenObserver(protected val screenTracker: AbstractScreenTracker) :
    LifecycleEventObserver {
}
