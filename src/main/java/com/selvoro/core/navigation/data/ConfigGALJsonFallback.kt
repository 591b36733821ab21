/*
 * Reads each of two bundled JSON assets whole into a string. On any open or read failure it logs
 * and returns an empty string. The two getters are independent and hold no state.
 */
package com.selvoro.core.navigation.data

import android.content.Context
import logging.Logger

class ConfigGALJsonFallback(val context: Context) {
    fun getInAppBrowserUrls(): String {
        return try {
            // use closes the reader whether readText succeeds or throws.
            context.assets.open(IN_APP_BROWSER_URLS_FILE_NAME).bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }
    }

    fun getRegexRouterList(): String {
        return try {
            context.assets.open(REGEX_ROUTER_LIST_FILE_NAME).bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }
    }

    companion object {
        private const val IN_APP_BROWSER_URLS_FILE_NAME = "fallback_in_app_browser_urls.json"
        private const val REGEX_ROUTER_LIST_FILE_NAME = "fallback_regex_router_list.json"
    }
}
