/*
 * Returns the host of a string parsed as a URL, or null if malformed.
 */
package com.selvoro.video.player.extensions

import java.net.MalformedURLException
import java.net.URL

object HostParser {
    fun String.extractHost(): String? =
        try {
            val url = URL(this)
            url.host
        } catch (e: MalformedURLException) {
            null
        }
}
