/*
 * String helpers: one reads the asset named by the receiver, giving null on IO failure; the other
 * forces a /globo/raw path prefix.
 */
@file:JvmName("StringKt")

package com.selvoro.poll.data.extension

import android.content.Context
import android.net.Uri

import java.io.IOException
import java.util.Scanner

@Suppress("BlockingMethodInNonBlockingContext")
fun String.readTextFromAsset(context: Context): String? = try {
    context.assets
        .open(this)
        .use { Scanner(it).useDelimiter("\\A").next() }
} catch (e: IOException) {
    e.printStackTrace()
    null
}

fun String.urlRaw(): String {
    val url = Uri.parse(this)
    val scheme = url.scheme ?: return this
    val host = url.host ?: return this
    val pathSegments = url.pathSegments
    // A path already starting globo/raw is kept; otherwise /a/b becomes /globo/raw/a/b. Query and
    // fragment are dropped.
    val segments = if (pathSegments.size > 1 && pathSegments[0] == "globo" && pathSegments[1] == "raw") {
        url.path
    } else {
        listOf("globo", "raw")
            .plus(pathSegments)
            .joinToString(separator = "/", prefix = "/")
    }

    return Uri.Builder()
        .scheme(scheme)
        .authority(host)
        .path(segments)
        .build()
        .toString()
}
