package com.selvoro.core.navigation.utils

/**
 * Cleans a url before it is handed to another app: surrounding blanks, line breaks and other
 * control characters are dropped, and inner spaces are percent-encoded.
 */
object UrlSanitizer {

    fun sanitize(url: String): String =
        url.trim()
            .filterNot { it.isISOControl() }
            .replace(" ", "%20")
}
