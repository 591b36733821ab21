// Stand-in for the Chartbeat tracker, which no registry serves: keeps the account and domain it was
// set up with, the view being tracked and when the user last interacted. There is no Chartbeat
// server: nothing is sent.
package com.chartbeat.androidsdk

import android.content.Context

object Tracker {

    var accountId: String? = null
        private set
    var domain: String? = null
        private set
    var viewId: String? = null
        private set
    var viewTitle: String? = null
        private set
    var lastInteractionMillis = 0L
        private set

    @JvmStatic
    @Synchronized
    fun setupTracker(accountId: String, domain: String, context: Context) {
        this.accountId = accountId
        this.domain = domain
    }

    /** Tracking before setupTracker has no account to count the view for. */
    @JvmStatic
    @Synchronized
    fun trackView(context: Context, viewId: String, viewTitle: String) {
        checkNotNull(accountId) { "setupTracker must be called before trackView" }
        this.viewId = viewId
        this.viewTitle = viewTitle
    }

    @JvmStatic
    @Synchronized
    fun userInteracted() {
        lastInteractionMillis = System.currentTimeMillis()
    }
}
