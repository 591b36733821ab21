/*
 * Supplies a fixed tracking id and the client id that Google Analytics holds for it; getGACliendId
 * creates a new tracker for that id on each call and reads its "&cid" field.
 */
package com.selvoro.googletagmanager

import com.google.android.gms.analytics.GoogleAnalytics

class GoogleAnalyticsIdProvider(
    private val googleAnalytics: GoogleAnalytics
) {
    companion object {
        private const val GA_PROPERTY_CLIENT_ID = "&cid"
    }

    fun getUaGA(): String {
        return "YOUR_UA_TRACKING_ID"
    }

    fun getGACliendId(): String {
        return googleAnalytics
                .newTracker("YOUR_UA_TRACKING_ID")
                .get(GA_PROPERTY_CLIENT_ID)
    }
}
