/*
 * Reads the Google Analytics client id from the tracker for a fixed property id, which uaGA also
 * exposes.
 */
package com.selvoro.core.googletagmanager

import org.koin.core.KoinComponent
import com.google.android.gms.analytics.GoogleAnalytics

class GoogleAnalyticsIdProvider(
    private val googleAnalytics: GoogleAnalytics,
) : KoinComponent {
    fun getGAClientId(): String = googleAnalytics.getTracker("UA-000000-0").get(GA_PROPERTY_CLIENT_ID)

    val uaGA: String
        get() = "UA-000000-0"

    companion object {
        /**
         * Tracker parameter key whose value is the client id, read through the tracker's get.
         */
        private const val GA_PROPERTY_CLIENT_ID = "&cid"
    }
}
