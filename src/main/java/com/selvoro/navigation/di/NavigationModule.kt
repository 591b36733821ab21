/*
 * Koin module for the navigation layer. BundleBuilder and SharedPreferencesManager are factories,
 * so each injection creates a new instance. The SharedPreferences they use is a single qualified
 * binding, so every manager reads and writes the same file.
 */
package com.selvoro.navigation.di

import android.content.Context
import com.selvoro.navigation.data.SharedPreferencesManager
import com.selvoro.navigation.utils.BundleBuilder
import com.selvoro.navigation.utils.BundleBuilderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private const val NAVIGATION_SHARED_PREFERENCES = "NAVIGATION_SHARED_PREFERENCES"
private const val NAVIGATION_SHARED_PREFERENCES_ROUTER = "NAVIGATION_SHARED_PREFERENCES_ROUTER"

val navigationModule: Module = module {
    factory { BundleBuilderImpl() as BundleBuilder }

    factory { SharedPreferencesManager(get(named(NAVIGATION_SHARED_PREFERENCES))) }
    // The qualifier only identifies this binding, while NAVIGATION_SHARED_PREFERENCES_ROUTER names
    // the preferences file on disk. MODE_PRIVATE limits that file to this app.
    single(named(NAVIGATION_SHARED_PREFERENCES)) {
        androidContext().getSharedPreferences(NAVIGATION_SHARED_PREFERENCES_ROUTER, Context.MODE_PRIVATE)
    }
}
