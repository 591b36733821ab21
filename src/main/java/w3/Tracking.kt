package w3

import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

/**
 * The screen a feed reports its time on: the event is named by its tag.
 */
sealed class Tracking(tag: String) : AbstractScreenTracker(tag) {
    class TrackingEvent(tag: String) : Tracking(tag)
}
