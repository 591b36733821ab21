/*
 * Handles the broadcast sent back after a share target is picked. It maps the chosen app's package
 * name to a short label and hands that label to onSelectedApp.
 */
package com.selvoro.audiopubplayer.broadcast

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable

internal class ShareBroadcastReceiver(private val onSelectedApp: (appName: String) -> Unit) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Unregisters itself first, so one registration serves exactly one share selection.
        context.unregisterReceiver(this)

        val chosenComponent: ComponentName? =
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        // A missing component or any unlisted package falls back to "outros".
        val appName = when (chosenComponent?.packageName) {
            "com.facebook.katana" -> "facebook"
            "com.twitter.android" -> "twitter"
            "com.whatsapp" -> "whatsapp"
            else -> "outros"
        }
        onSelectedApp(appName)
    }

    companion object
}
