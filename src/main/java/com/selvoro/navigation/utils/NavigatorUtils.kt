package com.selvoro.navigation.utils

import android.content.Context

/**
 * Appends query parameters to URLs. createCustomUrl adds the tenant, platform, app version and
 * device ID, then passes the result through addExtraParams, which adds the fixed channel/platform
 * pair only once.
 */
class NavigatorUtils {

    companion object {

        internal var customUrl: CustomUrl = CustomUrlImpl()

        private const val PLATFORM_OS = "android"

        private const val EXTRA_PARAMS = "channel=webview&platform=mobile"

        fun createCustomUrl(context: Context, url: String, tenant: String): String {
            val versionName = customUrl.getAppVersion(context)
            val uniqueId = customUrl.getUniqueID(context)

            // Uses '&' when a query already exists, else '?'; "x.com/a?b=1" gets "&glbapp=...".
            val divider = if (url.contains("?")) "&" else "?"

            // %20 is an encoded space, so tenant "ge" and version "1.2" give
            // glbapp=geMobApp%20android-1.2.
            val params = "glbapp=${tenant}MobApp%20$PLATFORM_OS-$versionName&gaclientid=$uniqueId"
            return addExtraParams("$url$divider$params")
        }

        fun addExtraParams(url: String): String {
            // The exact string is checked before appending, so repeated calls do not duplicate it.
            return if (!url.contains(EXTRA_PARAMS)) {
                val divider = if (url.contains("?")) "&" else "?"
                "$url$divider$EXTRA_PARAMS"
            } else {
                url
            }
        }
    }
}
