/*
 * Reports which app the user picked from a system chooser, as a short label, through the callback
 * given at construction.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable

internal class ChosenAppReceiver(onSelectedApp: (String?) -> Unit) : BroadcastReceiver() {

    private val onSelectedApp = onSelectedApp

    override fun onReceive(context: Context, intent: Intent) {
        // Unregisters before anything else, so each registration handles one broadcast only.
        context.unregisterReceiver(this)
        val componentName: ComponentName? =
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        // A missing extra, a value that is not a ComponentName, or any other package all map to
        // "outros".
        val appSelected = when (componentName?.packageName) {
            "com.whatsapp" -> "whatsapp"
            "com.twitter.android" -> "twitter"
            "com.facebook.katana" -> "facebook"
            else -> "outros"
        }
        onSelectedApp.invoke(appSelected)
    }
}
