/*
 * Base lifecycle observer that hands subclasses a screen tracker to report against.
 */
package screen.tracking

import androidx.lifecycle.LifecycleEventObserver
import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

abstract class LifecycleScreenObserver(protected val screenTracker: AbstractScreenTracker) :
    LifecycleEventObserver {
}
