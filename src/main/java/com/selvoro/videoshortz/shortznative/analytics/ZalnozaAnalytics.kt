/*
 * Prints each view event to standard output, formatted with a prefix.
 */
package com.selvoro.videoshortz.shortznative.analytics

import analytics.Tracker
import analytics.ViewEvent

class ZalnozaAnalytics : Tracker {
    override fun track(event: ViewEvent) {
        println("GZalnoza Event: %s".format(event))
    }
}
