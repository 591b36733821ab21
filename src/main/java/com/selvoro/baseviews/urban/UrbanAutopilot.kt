/*
 * Configures Airship at app start as its Autopilot: createAirshipConfigOptions supplies production
 * credentials from SecurityBridge along with the notification color, icon and channel, and
 * onAirshipReady then wires up the running SDK. Once Airship is ready, it blocks the external-URL
 * action, tags analytics with the device ANDROID_ID, creates the notification channel, and sets
 * the named user from the stored Globo ID, keeping it in step with user changes. One
 * AirshipListener instance handles opened notifications, push events and in-app message results.
 * On a notification open or an in-app message click, it reads the ^u action URL, strips escapes
 * and quotes, and launches the injected app intent with that URL.
 */
package com.selvoro.baseviews.urban

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.selvoro.baseviews.R
import com.selvoro.baseviews.SecurityBridge
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.globoid.data.GloboIdSharedPreferences
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionRegistry
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.InAppMessageListener
import com.urbanairship.iam.InAppMessageManager
import com.urbanairship.iam.ResolutionInfo
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import org.koin.core.KoinComponent
import org.koin.core.inject

class UrbanAutopilot : Autopilot() {

    /**
     * Airship needs these options before takeoff; setInProduction(true) makes it use the
     * production key and secret taken from SecurityBridge.
     */
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val securityBridge = SecurityBridge()
        val options = AirshipConfigOptions.Builder()
            .setInProduction(true)
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.tenant_color))
            .setNotificationIcon(R.drawable.ic_notification)
            .setNotificationChannel(context.getString(R.string.urban_custom_channel_name))
            .apply {
                setDevelopmentAppKey("")
                setDevelopmentAppSecret("")
                setProductionAppKey(securityBridge.urbanAppKey)
                setProductionAppSecret(securityBridge.urbanAppSecret)
            }
        return options.build()
    }

    private var context: Context? = null

    /**
     * Called by Airship after takeoff; every step below uses the application context, and the
     * whole setup is skipped if Airship returns none.
     */
    override fun onAirshipReady(airship: UAirship) {
        context = applicationContext
        context?.let { context ->

            // Set action for deep links
            setActionRegistry(airship)

            // Setup Analytics
            setAnalytics(context, airship)

            // Setup NotificationManager
            setNotificationManager(context)

            // Set Named User id
            setNamedUser(context, airship)

            // Set Callbacks
            GloboIdManager.addOnUserChangedListener {
                // Re-reads the stored IDs on each user change, so the named user follows the
                // current Globo user without restarting the app.
                setNamedUser(context, airship)
            }

            // Set listeners
            val airshipListener = createAirshipListener(context)
            // The same listener object becomes the notification listener (replacing any earlier
            // one), an added push listener and, below, an in-app message listener.
            airship.pushManager.apply {
                notificationListener = airshipListener
                addPushListener(airshipListener)
            }
            inAppMessageManager.addListener(airshipListener)
        }
    }

    /**
     * Looked up from the shared InAppAutomation instance on every access rather than cached.
     */
    internal val inAppMessageManager: InAppMessageManager
        get() = InAppAutomation.shared().inAppMessageManager

    internal val applicationContext: Context?
        get() = UAirship.getApplicationContext()

    internal fun createAirshipListener(context: Context): AirshipListener {
        return AirshipListener(context)
    }

    internal fun setActionRegistry(airship: UAirship) {
        val booleanPredicate = ActionRegistry.Predicate {
            // Always reject the external URL action
            false
        }

        // If no entry is registered under this name, getEntry yields null and nothing changes;
        // otherwise the predicate rejects every run, so pushes cannot open external URLs through
        // this action.
        airship.actionRegistry.getEntry("open_external_url_action")?.predicate = booleanPredicate
    }

    internal fun setAnalytics(context: Context, airship: UAirship) {
        // ANDROID_ID is attached as an associated identifier under the GA_CID key, and apply()
        // commits the edit.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        airship.analytics.editAssociatedIdentifiers()
            .addIdentifier(ANALYTCS_IDENTIFIER_KEY, androidId)
            .apply()
    }

    internal fun setNotificationManager(context: Context) {
        // Notification channels exist only from API 26 (O), so below that this does nothing.
        // Creating a channel whose ID already exists does not add a second one, so repeated calls
        // still leave a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.urban_custom_channel_id)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                channelId,
                context.getString(R.string.urban_custom_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    @SuppressWarnings("ImplicitSafeCallsChecker")
    internal fun setNamedUser(context: Context, airship: UAirship) {
        // A stored Globo ID wins, and only when it is null does the anonymous public value become
        // the named user ID; for example, globoId null with anonymous value "abc" gives "abc".
        val globoId = GloboIdSharedPreferences(context).getGloboId()
        val anonymousIdPublicValue = GloboIdSharedPreferences(context).getAnonymousIdPublicValue()
        airship.namedUser.id = globoId ?: anonymousIdPublicValue
    }

    companion object {
        private const val ANALYTCS_IDENTIFIER_KEY = "GA_CID"
    }

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    class AirshipListener(
        private val context: Context
    ) : PushListener, NotificationListener, NsdManager.RegistrationListener, InAppMessageListener, KoinComponent {

        /**
         * Resolved lazily from Koin on first use and then kept, so every navigateTo call puts its
         * URL extra on this same Intent before starting it.
         */
        private val appLauncherIntent: Intent by inject()

        override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
            // not implemented
        }

        @SuppressWarnings("ImplicitSafeCallsChecker")
        override fun onNotificationOpened(notification: NotificationInfo): Boolean {

            // Extract the webpage url from the notification message
            if (notification.message.actions.containsKey(NOTIFICATION_URL_KEY)) {
                notification.message.actions[NOTIFICATION_URL_KEY]?.toString()?.let { extractedUrl ->
                    if (extractedUrl.isNotEmpty()) {
                        navigateTo(context, extractedUrl)
                        return true
                    }
                }
            }

            return false
        }

        override fun onNotificationForegroundAction(
            notificationInfo: NotificationInfo,
            actionButtonInfo: NotificationActionButtonInfo
        ): Boolean {
            // not implemented
            return false
        }

        override fun onNotificationBackgroundAction(
            notificationInfo: NotificationInfo,
            actionButtonInfo: NotificationActionButtonInfo
        ) {
            // not implemented
        }

        override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
            // not implemented
        }

        override fun onNotificationPosted(notificationInfo: NotificationInfo) {
            // not implemented
        }

        override fun onMessageDisplayed(scheduleId: String, message: InAppMessage) {
            // not implemented
        }

        @SuppressWarnings("ImplicitSafeCallsChecker")
        override fun onMessageFinished(scheduleId: String, message: InAppMessage, resolutionInfo: ResolutionInfo) {
            // Only a message-click resolution navigates; button clicks, dismissals, timeouts and
            // any other types fall to else and do nothing.
            when (resolutionInfo.type) {
                ResolutionInfo.messageClicked().type -> {
                    getUrlFromInAppMessage(message)?.let { extractedUrl ->
                        if (extractedUrl.isNotEmpty()) {
                            navigateTo(context, extractedUrl)
                        }
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }

        override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
            // not implemented
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            // not implemented
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
            // not implemented
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            // not implemented
        }

        /**
         * Starts the activity through the given context, which here is the application context
         * captured in onAirshipReady.
         */
        internal fun navigateTo(context: Context, url: String) {
            // Open activity and redirect
            appLauncherIntent.putExtra("PUSH_CONTENT_URI", cleanUrl(url))
            context.startActivity(appLauncherIntent)
        }

        /**
         * Reads the url from the in-app message json, which has the following structure
         * "display": {
         *      "actions": {
         *          "^u": "https:\/\/media.example\/v\/1234567\/\""
         *      }
         *  }
         */
        internal fun getUrlFromInAppMessage(message: InAppMessage): String? {
            // Each optMap/get step yields null when a level is missing, so any break along
            // display, actions and ^u returns null instead of throwing.
            @Suppress("UNCHECKED_CAST")
            return message.toJsonValue()
                .optMap()
                .get(IN_APP_MESSAGE_DISPLAY_KEY)
                ?.optMap()?.get(IN_APP_MESSAGE_ACTION_KEY)
                ?.optMap()?.get(NOTIFICATION_URL_KEY)?.value?.toString()
        }

        private fun cleanUrl(source: String): String = source.replace("\\/", "/").replace("\"", "")

        companion object {
            // Notification actions and in-app display actions both carry the URL under this same
            // key.
            private const val NOTIFICATION_URL_KEY = "^u"
            private const val IN_APP_MESSAGE_URL_KEY = "^u"
            private const val IN_APP_MESSAGE_ACTION_KEY = "actions"
            private const val IN_APP_MESSAGE_DISPLAY_KEY = "display"
        }
    }
}
