// Stand-in for the page tracker of the Compass analytics SDK (kept under its R8 name), which no
// registry serves: one shared tracker; b(url) starts tracking a new page, keeping its URL and the
// time it started. No Compass server can be reached, so nothing is sent.
package com.galrerel.compass.tracker

class a_2 private constructor() {

    var currentUrl: String? = null
        private set
    var pageStartTimeMs: Long = 0L
        private set

    /** Starts tracking [url] as the current page. */
    fun b(url: String) {
        currentUrl = url
        pageStartTimeMs = System.currentTimeMillis()
    }

    companion object a {
        private val instance = a_2()

        /** The shared tracker. */
        fun a(): a_2 = instance
    }
}
