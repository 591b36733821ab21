/*
 * Sends three home banner analytics events through GoogleTagManager, all with the same label, the
 * literal text null as category and null as the last argument. The click and close events pass the
 * navigation link as lineIntent, while the view event passes the text null.
 */
package com.selvoro.appsplatform.main.lollipop

import com.selvoro.googletagmanager.GoogleTagManager

class LollipopTracking(private val googleTagManager: GoogleTagManager) {

    fun clickLollipopBannerTrack(navigationLink: String) {
        googleTagManager.trackEventToAllServices(
            label = "home | banner- cartola-pro",
            action = "click | banner",
            category = "null",
            lineIntent = navigationLink,
            null
        )
    }

    fun closeClickLollipopBannerTrack(navigationLink: String) {
        googleTagManager.trackEventToAllServices(
            label = "home | banner- cartola-pro",
            action = "click | fechar",
            category = "null",
            lineIntent = navigationLink,
            null
        )
    }

    fun viewLollipopBannerTrack() {
        googleTagManager.trackEventToAllServices(
            label = "home | banner- cartola-pro",
            action = "view | banner",
            category = "null",
            lineIntent = "null",
            null
        )
    }
}
