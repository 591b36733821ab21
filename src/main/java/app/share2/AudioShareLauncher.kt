/*
 * Opens the system share chooser for an episode and reports which app the user picked, using a
 * broadcast that the chooser sends back to a receiver registered on the activity. Each activity
 * has at most one pending receiver in chosenAppReceivers. A new share replaces that receiver,
 * firing removes it, and the activity's destruction unregisters whatever is left.
 */
package app.share2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.receiver.ChosenAppReceiver
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata

internal object AudioShareLauncher {
    private val chosenAppReceivers = HashMap<FragmentActivity, ChosenAppReceiver>()

    @JvmStatic
    fun share(
        context: FragmentActivity,
        playerMetadata: AlroTorPlayerMetadata,
        onSelectedApp: Function1<Any, Unit>
    ) {
        val intent: Intent = Intent().apply {
            // For programTitle "News" and episodeTitle "Ep 1" the title is "News: Ep 1"; the text
            // sent is the share URL alone.
            val title = playerMetadata.programTitle + ": " + playerMetadata.episodeTitle
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, playerMetadata.shareURL)
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, title)
        }

        val sdkVersion: Int = Build.VERSION.SDK_INT
        val shareIntent = Intent.createChooser(
            /* target = */ intent,
            /* title = */ null,
            PendingIntent.getBroadcast(
                /* context = */ context,
                /* requestCode = */ 0,
                Intent("com.selvoro.audiopubplayer.SHARE_ACTION").setPackage(context.packageName),
                if (sdkVersion >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            ).intentSender
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The receiver unregisters itself when it fires, so its entry goes with it.
        val receiver = ChosenAppReceiver { app ->
            chosenAppReceivers.remove(context)
            // A null app skips the callback; the map entry has already been removed in either
            // case.
            app?.let(onSelectedApp)
        }
        // put returns the receiver still registered by an earlier share on this activity that has
        // not finished; it is unregistered so that only one receiver answers the broadcast.
        val previous = chosenAppReceivers.put(context, receiver)
        if (previous != null) {
            context.unregisterReceiver(previous)
        } else {
            // The observer is added only when the activity has no entry. After a receiver has
            // fired, the next share adds another observer, and on destroy only the first observer
            // to run finds an entry to unregister.
            context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    chosenAppReceivers.remove(context)?.let { context.unregisterReceiver(it) }
                }
            })
        }
        // From API 33 the export flag is passed; the receiver is not exported, as the chooser's
        // broadcast is sent on this app's behalf through its own PendingIntent.
        if (sdkVersion >= 33) {
            context.registerReceiver(
                receiver,
                IntentFilter("com.selvoro.audiopubplayer.SHARE_ACTION"), Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                receiver,
                IntentFilter("com.selvoro.audiopubplayer.SHARE_ACTION")
            )
        }
        // Started after registration so the broadcast cannot arrive before a receiver is
        // listening.
        context.startActivity(shareIntent)
    }
}
