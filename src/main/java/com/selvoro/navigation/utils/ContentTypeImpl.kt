/*
 * Reads the routing rules stored as a JSON string in shared preferences and deserializes them with
 * Gson into RegexRouterList objects. The SharedPreferencesManager is resolved through Koin on
 * first use, and every call re-reads and re-parses the stored string.
 */
package com.selvoro.navigation.utils

import android.content.Context
import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery
import com.selvoro.navigation.data.SharedPreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.KoinComponent
import org.koin.core.inject

class ContentTypeImpl : ContentType, KoinComponent {

    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    override fun getRegexList(context: Context): List<GetUrisByTenantIdQuery.RegexRouterList> {
        val routerStringList = sharedPreferencesManager.loadRouterRegexList()
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RegexRouterList items instead of generic maps.
        val type = object : TypeToken<List<GetUrisByTenantIdQuery.RegexRouterList>>() {}.type
        return Gson().fromJson<List<GetUrisByTenantIdQuery.RegexRouterList>>(routerStringList, type)
    }
}
