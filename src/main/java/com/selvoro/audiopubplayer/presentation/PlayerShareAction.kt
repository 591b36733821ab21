/*
 * Shares an episode's link through the system share sheet and reports which app the user picked.
 * share builds a plain-text ACTION_SEND intent. When BuildVersionUtil.isLollipopMr1AndAbove holds,
 * share wraps that intent in a chooser whose IntentSender broadcasts SHARE_ACTION back to this
 * package, where a receiver registered just before hands its result to onSelectedApp. Otherwise
 * share starts the bare intent and reports null at once. The receiver is held in pendingReceiver
 * until its broadcast arrives.
 */
package com.selvoro.audiopubplayer.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.selvoro.audiopubplayer.broadcast.ShareBroadcastReceiver
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.util.BuildVersionUtil

object PlayerShareAction {

    fun share(context: Context, playerMetadata: AlroTorPlayerMetadata, onSelectedApp: (componentName: String?) -> Unit) {
        val sendIntent = createSendIntent(playerMetadata)
        val shareIntent: Intent

        // The receiver is registered before startActivity, so it is already listening when the
        // chooser broadcasts after the user picks an app.
        if (BuildVersionUtil.isLollipopMr1AndAbove) {
            shareIntent = createPendingIntentWithChooser(context, sendIntent)
            registerBroadcastReceiver(context, onSelectedApp)
        } else {
            shareIntent = sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This path has no chooser callback, so no picked app can be known and the callback
            // gets null before the share sheet even opens.
            onSelectedApp(null)
        }
        // Both branches add FLAG_ACTIVITY_NEW_TASK, which startActivity needs when context is not
        // an activity.
        context.startActivity(shareIntent)
    }

    fun createSendIntent(playerMetadata: AlroTorPlayerMetadata): Intent {
        return Intent().apply {
            // For example, programTitle "Tech Talk" and episodeTitle "Ep 3" give the title "Tech
            // Talk: Ep 3". The shared text is shareURL alone.
            val title = "${playerMetadata.programTitle}: ${playerMetadata.episodeTitle}"
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, playerMetadata.shareURL)
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, title)
        }
    }

    fun createPendingIntentWithChooser(context: Context, sendIntent: Intent): Intent {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent rather
        // than create another. setPackage keeps the broadcast inside this app.
        val pendingIntentWithChooser = Intent.createChooser(
            sendIntent,
            null,
            PendingIntent.getBroadcast(
                context,
                0,
                Intent("com.selvoro.audiopubplayer.SHARE_ACTION").setPackage(context.packageName),
                // Mutable, so the chooser can fill in the picked app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            ).intentSender
        )
        pendingIntentWithChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return pendingIntentWithChooser
    }

    // The receiver of the last share until it fires; a new share unregisters one left waiting.
    private var pendingReceiver: ShareBroadcastReceiver? = null

    /**
     * A new receiver is registered on every share call, on the application context and not
     * exported.
     */
    fun registerBroadcastReceiver(context: Context, onSelectedApp: (componentName: String?) -> Unit): Intent? {
        val appContext = context.applicationContext
        // This must run before pendingReceiver is overwritten, or the old receiver could no longer
        // be reached to unregister.
        pendingReceiver?.let { appContext.unregisterReceiver(it) }
        val receiver = ShareBroadcastReceiver {
            // Once the broadcast arrives the field is cleared, so a later share will not try to
            // unregister this receiver.
            pendingReceiver = null
            onSelectedApp(it)
        }
        pendingReceiver = receiver
        val filter = IntentFilter("com.selvoro.audiopubplayer.SHARE_ACTION")
        // From TIRAMISU on, a runtime receiver must declare its export flag. The result is
        // whatever registerReceiver returns.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            appContext.registerReceiver(receiver, filter)
        }
    }
}
