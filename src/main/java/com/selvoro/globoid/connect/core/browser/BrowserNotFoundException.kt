package com.selvoro.globoid.connect.core.browser

/**
 * No app on the device can open the session's web page.
 */
class BrowserNotFoundException : Exception("No browser found")
