/*
 * Decorates URLs with tracking and channel query parameters and parses redirect rules.
 * createCustomUrl first appends a glbapp tag and a gaclientid, then passes the result through
 * addExtraParams. getNavigationPattern falls back to the built-in NavigatorRules JSON when the
 * given JSON cannot be parsed.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

import com.selvoro.core.navigation.data.UrlPatternNavigationData
import com.selvoro.navigation.utils.CustomUrl
import com.selvoro.navigation.utils.CustomUrlImpl
import com.google.gson.Gson

@SuppressWarnings("MaxLineLength")
object NavigatorUtils {

    private const val PLATFORM_OS = "android"
    private const val EXTRA_PARAMS = "channel=webview&platform=mobile"
    private var customUrl: CustomUrl = CustomUrlImpl()

    /**
     * For example, "a.com/x" becomes "a.com/x?channel=webview&platform=mobile", while
     * "a.com/x?q=1" gets "&" instead. A URL that already contains the exact pair string comes back
     * unchanged.
     */
    fun addExtraParams(url: String): String {
        var tempUrl = url
        if (!tempUrl.contains(EXTRA_PARAMS)) {
            tempUrl += if (tempUrl.contains("?")) "&" else "?"
            tempUrl += EXTRA_PARAMS
        }
        return tempUrl
    }

    fun createCustomUrl(context: Context, url: String, tenant: String): String {
        var tempUrl = url
        val appVersion = customUrl.getAppVersion(context)
        val uniqueID = customUrl.getUniqueID(context)
        // Example with tenant "t", version "1.2" and ID "abc": "u" becomes
        // "u?glbapp=tMobApp%20android-1.2&gaclientid=abc&channel=webview&platform=mobile".
        tempUrl += if (tempUrl.contains("?")) "&" else "?"
        tempUrl += "glbapp=" + tenant + "MobApp%20" + PLATFORM_OS + "-$appVersion&gaclientid=$uniqueID"
        tempUrl = addExtraParams(tempUrl)
        return tempUrl
    }

    @Suppress("TooGenericExceptionCaught")
    fun getNavigationPattern(urlPattern: String): Array<UrlPatternNavigationData> {
        return try {
            Gson().fromJson(urlPattern, Array<UrlPatternNavigationData>::class.java)
        } catch (e: Exception) {
            Gson().fromJson(
                NavigatorRules.jsonRedirect,
                Array<UrlPatternNavigationData>::class.java
            )
        }
    }
}
