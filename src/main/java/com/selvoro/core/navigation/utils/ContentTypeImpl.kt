/*
 * Supplies the regex routing list. It prefers the JSON cached by SharedPreferencesManager and
 * falls back to ConfigGALJsonFallback, then parses the JSON with Gson.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery
import com.selvoro.core.navigation.data.ConfigGALJsonFallback
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.core.KoinComponent
import org.koin.core.inject

class ContentTypeImpl : ContentType, KoinComponent {

    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    override fun getRegexList(context: Context): List<GetUrisByTenantIdQuery.RegexRouterList> {
        // The TypeToken keeps the generic element type, so Gson builds RegexRouterList objects
        // instead of plain maps.
        val typeOfT = object : TypeToken<List<GetUrisByTenantIdQuery.RegexRouterList>>() {}.type
        val json = sharedPreferencesManager
            .loadRouterRegexList()
            ?.takeIf {
                // An empty cached string is treated the same as a missing one, so the fallback is
                // used.
                it.isNotEmpty()
            } ?: ConfigGALJsonFallback(context).getRegexRouterList()
        return Gson().fromJson(json, typeOfT)
    }
}
