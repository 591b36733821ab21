/*
 * Registers the SharedPreferences-backed team repository under two repository interfaces, along
 * with the named preferences instance that it reads from.
 */
package com.selvoro.myteam.di

import android.content.Context
import com.selvoro.core.domain.repository.TeamRepository
import com.selvoro.myteam.data.repository.local.LocalTeamRepositoryImpl
import com.selvoro.myteam.data.repository.local.MyTeamRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val MY_TEAM_SHARED_PREFERENCES = "MY_TEAM_SHARED_PREFERENCES"
const val MY_TEAM_SHARED_PREFERENCES_ROUTER = "MY_TEAM_SHARED_PREFERENCES_ROUTER"

val myTeamModule = module {
    single<TeamRepository> {
        LocalTeamRepositoryImpl(get(named(MY_TEAM_SHARED_PREFERENCES)), get())
    }

    single<com.selvoro.domain.repository.TeamRepository> { MyTeamRepository(get()) }

    // Each request opens the private file named by the router constant; the qualifier differs from
    // the file name, so both constants are used.
    factory(named(MY_TEAM_SHARED_PREFERENCES)) {
        androidContext().getSharedPreferences(
            MY_TEAM_SHARED_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }
}
