/*
 * Deserializes the URL list stored as JSON in shared preferences into a List<String> with Gson.
 * The manager is passed in through the constructor, and each call re-reads the stored value.
 */
package com.selvoro.navigation.utils

import com.selvoro.navigation.data.SharedPreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InAppBrowserImpl(
    private val sharedPreferencesManager: SharedPreferencesManager
) : InAppBrowser {

    override fun getUrls(): List<String> {
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(sharedPreferencesManager.loadRouterInAppBrowserUrls(), type)
    }
}
