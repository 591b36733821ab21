/*
 * Reads the in-app browser URL list from JSON cached by SharedPreferencesManager. It falls back to
 * ConfigGALJsonFallback when the cache is absent or empty, then parses the JSON with Gson.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

import com.selvoro.core.navigation.data.ConfigGALJsonFallback
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InAppBrowserImpl(
    private val sharedPreferencesManager: SharedPreferencesManager
) : InAppBrowser {

    /**
     * Same load-then-fallback order as ContentTypeImpl, but here the manager comes in through the
     * constructor. The nullable return type also lets a null from Gson pass through.
     */
    override fun getUrls(context: Context): List<String>? {
        val typeOfT = object : TypeToken<List<String>>() {}.type
        val json = sharedPreferencesManager.loadRouterInAppBrowserUrls()
            ?.takeIf { it.isNotEmpty() }
            ?: ConfigGALJsonFallback(context).getInAppBrowserUrls()
        return Gson().fromJson(json, typeOfT)
    }
}
