package com.selvoro.navigation.utils

/**
 * Exposes a list of URL strings; InAppBrowserImpl reads it from shared preferences.
 */
interface InAppBrowser {
    fun getUrls(): List<String>
}
