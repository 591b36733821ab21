/*
 * Builds a user agent made of the app label and version name, followed by the system http.agent
 * property. The value is computed at most once per provider instance. If reading package data
 * fails, the error is logged and an empty string is returned, and that empty string is cached just
 * like a successful result.
 */
package com.selvoro.video.player.util

import android.content.Context
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.base.BaseObject

private const val TAG = "UserAgent"

internal class UserAgentProvider(private val context: Context) {
    companion object {
        private val defaultUserAgentLazy: String by lazy {
            val applicationContext = BaseObject.applicationContext
            UserAgentProvider(applicationContext).getUserAgent()
        }
    }

    private val userAgentLazy: String by lazy {
        buildUserAgent()
    }

    fun getUserAgent() = userAgentLazy

    private fun buildUserAgent(): String {
        var userAgent = ""
        try {
            val packageManager = context.packageManager
            val info = packageManager.getApplicationInfo(context.packageName, 0)
            val applicationName = packageManager.getApplicationLabel(info).toString()
            val version = packageManager.getPackageInfo(context.packageName, 0).versionName
            // trim removes the trailing space when http.agent is unset, leaving just
            // label/version.
            userAgent = "$applicationName/$version ${System.getProperty("http.agent") ?: ""}".trim()

            PlayerLog.debug(TAG, "User-agent: $userAgent")
        } catch (exception: Exception) {
            PlayerLog.error(TAG, "Error retrieving package data", exception)
        }

        return userAgent
    }
}
