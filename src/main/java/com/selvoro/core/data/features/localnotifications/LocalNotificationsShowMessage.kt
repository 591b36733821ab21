/*
 * Receives a broadcast carrying a JSON-encoded LocalNotification, deserializes it with Gson and
 * hands it to the injected LocalNotificationUseCase for display, using the notification's id as
 * the request code.
 */
package com.selvoro.core.data.features.localnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvoro.core.domain.entity.LocalNotification
import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.inject
import com.selvoro.core.domain.usecase.LocalNotificationUseCase

class LocalNotificationsShowMessage : BroadcastReceiver(), KoinComponent {
    private val localNotificationUseCase: LocalNotificationUseCase by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        val json = intent?.getStringExtra("LOCAL_NOTIFICATIONS_INTENT_KEY")
        // A null intent or a missing extra is silently ignored.
        if (json != null) {
            val localNotification = Gson().fromJson(json, LocalNotification::class.java)
            val requestCode = localNotification.id
            // The title shown is the channel id constant, not any text from the notification.
            val title = CHANNEL_ID
            localNotificationUseCase.showNotification(requestCode, title, localNotification)
        }
    }

    companion object {
        const val CHANNEL_ID = "Example Sports - Notificações de Jogos"
    }
}
