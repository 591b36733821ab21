package com.dortavik.analytics.core.tracker.tag

/**
 * A tracked screen: its tag names the screen, and its content type and category describe what it
 * shows (both empty unless a screen says otherwise).
 */
abstract class AbstractScreenTracker(open var tag: String) {
    open val contentType: String = ""
    open val contentCategory: String = ""
}
