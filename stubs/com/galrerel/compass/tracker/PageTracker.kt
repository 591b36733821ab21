// Stand-in for the page tracker of the Compass analytics SDK, which no registry serves: one shared
// tracker; trackPage(url) starts tracking a new page, keeping its URL and the time it started. No
// Compass server can be reached, so nothing is sent.
package com.galrerel.compass.tracker

class PageTracker private constructor() {

    var currentUrl: String? = null
        private set
    var pageStartTimeMs: Long = 0L
        private set

    /** Starts tracking [url] as the current page. */
    fun trackPage(url: String) {
        currentUrl = url
        pageStartTimeMs = System.currentTimeMillis()
    }

    companion object {
        private val instance = PageTracker()

        /** The shared tracker. */
        fun shared(): PageTracker = instance
    }
}
