package com.selvoro.globoid.connect.core.browser

/**
 * The session's address is not a web page a browser can open.
 */
class BrowserUnsupportedException(uri: String) : Exception("Browser can not open $uri")
