package screen

import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

/**
 * The screen a time observer reports: a page names itself by its tag.
 */
sealed class ScreenTag(tag: String) : AbstractScreenTracker(tag) {
    class Page(tag: String) : ScreenTag(tag)
}
