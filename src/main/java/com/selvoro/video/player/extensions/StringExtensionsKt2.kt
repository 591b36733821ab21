/*
 * URL-encodes strings as UTF-8 and titlecases a lowercase first character using the default
 * locale.
 */
package com.selvoro.video.player.extensions

import java.net.URLEncoder
import java.util.Locale

internal val String.encoded: String
    get() = URLEncoder.encode(this, "utf-8")

fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
