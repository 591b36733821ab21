/*
 * A single object gathers the app's analytics entry points: screen views by tracker object, events
 * by screen, category, action and label, screen names with optional category and action, property
 * lists, and timings.
 */
package analytics4

import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker
import tracking.TrackingProperty

object AnalyticsTracker {
    fun trackScreenView(screenName: AbstractScreenTracker) {}
    fun trackEvent(screenName: String, category: String, action: String, label: String) {}
    fun trackScreenName(screenName: String, category: String? = null, action: String? = null) {}
    fun trackScreenWithProperties(screenName: String, vararg property: TrackingProperty) {}
    fun trackTiming(abstractScreenTracker: AbstractScreenTracker, timing: Long) {}
}
