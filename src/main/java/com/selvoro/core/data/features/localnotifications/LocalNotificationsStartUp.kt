/*
 * Broadcast receiver that asks the injected LocalNotificationUseCase to recreate all scheduled
 * local notifications. It ignores the intent's action and extras, so any broadcast it receives
 * triggers the rebuild.
 */
package com.selvoro.core.data.features.localnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvoro.core.domain.usecase.LocalNotificationUseCase
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocalNotificationsStartUp : BroadcastReceiver(), KoinComponent {
    private val localNotificationRecreateAllUseCase: LocalNotificationUseCase by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        localNotificationRecreateAllUseCase.recreateAllScheduledLocalNotification()
    }
}
