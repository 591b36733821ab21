/*
 * Koin module for the login feature: it binds one shared preferences instance, the manager object,
 * and a repository that is built anew on each request.
 */
package com.selvoro.core.globoid.di

import com.selvoro.core.domain.repository.GloboIdRepository
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.core.globoid.data.GloboIdRepositoryImpl
import com.selvoro.core.globoid.data.GloboIdSharedPreferences

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val globoIdModule = module {

    single { GloboIdSharedPreferences(androidContext()) }

    // override = true lets this binding replace an earlier definition of the same type instead of
    // being rejected as a duplicate.
    single(override = true) {
        GloboIdManager
    }

    // A factory gives each injection point a new repository; each one only wraps the application
    // context.
    factory<GloboIdRepository> {
        GloboIdRepositoryImpl(androidContext())
    }

}
