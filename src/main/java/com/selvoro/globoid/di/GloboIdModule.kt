/*
 * Koin bindings that provide one shared preferences wrapper and the GloboIdManager object as
 * singletons. Each GloboIdRepository request builds a new GloboIdRepositoryImpl from the Android
 * context.
 */
package com.selvoro.globoid.di

import com.selvoro.domain.repository.GloboIdRepository
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.globoid.data.GloboIdRepositoryImpl
import com.selvoro.globoid.data.GloboIdSharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val globoIdModule = module {
	single { GloboIdSharedPreferences(androidContext()) }
	single { GloboIdManager }

	factory<GloboIdRepository> { GloboIdRepositoryImpl(androidContext()) }
}
