package com.welredor.android

import java.io.Closeable

/**
 * The tracker of one page view: events tracked through it carry the page's view id. close() ends
 * the view; later events are dropped.
 */
interface PageTracker : Closeable {
    fun track(eventName: String, properties: EventProperties? = null)
}
