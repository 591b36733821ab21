/*
 * Koin module for navigation helpers that hands out a new BundleBuilderImpl per request and a
 * SharedPreferencesManager built on one shared, app-private SharedPreferences file.
 */
package com.selvoro.core.navigation.di

import android.content.Context
import android.content.SharedPreferences
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.utils.BundleBuilder
import com.selvoro.core.navigation.utils.BundleBuilderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val navigationModule = module {

    factory<BundleBuilder> { BundleBuilderImpl() }

    // The qualifier must match the single below, otherwise no SharedPreferences is found when the
    // manager is built.
    factory { SharedPreferencesManager(get(named(NAVIGATION_SHARED_PREFERENCES))) }

    // With override set to true, this definition can replace an earlier one with the same type and
    // qualifier instead of raising a conflict.
    single<SharedPreferences>(qualifier = named(NAVIGATION_SHARED_PREFERENCES), override = true) {
        androidContext().getSharedPreferences(NAVIGATION_SHARED_PREFERENCES_ROUTER, Context.MODE_PRIVATE)
    }
}

private const val NAVIGATION_SHARED_PREFERENCES = "NAVIGATION_SHARED_PREFERENCES"
private const val NAVIGATION_SHARED_PREFERENCES_ROUTER = "NAVIGATION_SHARED_PREFERENCES_ROUTER"
