/*
 * On any broadcast it receives, adds a content-URI extra pointing to the schedule screen to the
 * Koin-injected launcher intent and starts that activity; the incoming intent is ignored.
 */
package com.selvoro.data.features.localnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocalNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val appLauncherIntent : Intent by inject()

    override fun onReceive(context: Context, intent: Intent) {
        appLauncherIntent.putExtra("PUSH_CONTENT_URI", "/native_screen/Schedule")
        context.startActivity(appLauncherIntent)
    }
}
