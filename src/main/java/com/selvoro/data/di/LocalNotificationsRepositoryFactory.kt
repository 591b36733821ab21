/*
 * Koin definition function that assembles the local notifications repository from named
 * SharedPreferences, a notification manager Builder and the AlarmManager, all tied to the scope.
 * The parameters passed at lookup are not used.
 */
package com.selvoro.data.di

import android.app.AlarmManager
import android.content.SharedPreferences
import com.selvoro.data.features.localnotifications.GENotificationManager
import com.selvoro.data.features.localnotifications.LocalNotificationsRepositoryImpl
import com.selvoro.domain.repository.LocalNotificationsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LocalNotificationsRepositoryFactory
    :
    (Scope, DefinitionParameters) -> LocalNotificationsRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalNotificationsRepository {
        // Resolved by qualifier name, so the registration must use the identical string; a
        // mismatch only shows up when this factory runs.
        val sharedPreferences = scope.get<SharedPreferences>(
            named(
                "LOCAL_NOTIFICATIONS_SHARED_PREFERENCES"
            )
        )
        // The repository receives the unbuilt Builder, bound to the application context, and the
        // AlarmManager that the domain modules build.
        return LocalNotificationsRepositoryImpl(
            sharedPreferences,
            GENotificationManager.Builder(scope.androidContext()),
            scope.get<AlarmManager>()
        )
    }
}
