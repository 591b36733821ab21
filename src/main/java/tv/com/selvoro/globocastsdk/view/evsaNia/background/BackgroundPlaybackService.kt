/*
 * A started, unbound service that keeps the cast notification showing as a foreground
 * notification. onCreate creates the notification channel, then the CastNotification, then a
 * controller that uses that notification as its view, and loads the initial data. Each
 * onStartCommand builds the notification and goes foreground with it. A notification change
 * restarts the service so that the notification is rebuilt. dismiss stops the service, and
 * onDestroy resets the controller and clears the notification's references.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia.background

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.cast.CastManager
import app.cast.DevicePlayback
import java.lang.ref.WeakReference
import logging.Logger
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaBridge
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaContract
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaController

internal class BackgroundPlaybackService : Service(), CastNotification.NotificationHost {

    companion object {

        /**
         * Any failure to start the service, such as the platform refusing a start from the
         * background, is logged and not rethrown.
         */
        fun start(context: Context) {
            try {
                val service = Intent(context, BackgroundPlaybackService::class.java)
                context.startService(service)
            } catch (t: Throwable) {
                Logger.getInstance().d(
                    "Globocast",
                    "Erro ao tentar iniciar o serviço de Cast: ${t.message ?: "no-message"}"
                )
            }
        }

    }

    private val TAG = "BackgroundPlaybackService"

    private var notifier: CastNotification? = null
    private var notificationManager: NotificationManager? = null
    private var controller: EvsaNiaController? = null

    /**
     * Depends on createNotifier having run, because without a notifier no controller is created.
     * The notification is both the controller's view and the holder of its controller.
     */
    private fun createController() {
        this.notifier?.also { notifier ->
            val castManager = CastManager
            val bridge = EvsaNiaBridge(
                castManager.castState,
                WeakReference<DevicePlayback>(castManager.playbackController),
            )
            val controller = EvsaNiaController(
                bridge,
                WeakReference<EvsaNiaContract>(notifier)
            )
            notifier.attachController(controller)
            this.controller = controller
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26, so below that no channel is created and
        // notificationManager stays null. The channel id and its visible name are both TAG, with
        // sound, lights and vibration off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                this.channelId,
                this.channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setSound(null, null)
            channel.description = "no sound"
            channel.enableLights(false)
            channel.enableVibration(false)
            this.notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun createNotifier() {
        this.notifier = CastNotification(
            this,
            this
        )
    }

    override val channelId: String get() {
        return TAG
    }

    /**
     * Also used as the foreground notification id, so each startForeground call replaces the same
     * notification.
     */
    override val requestCode: Int get() {
        return 58325
    }

    override val packageName2: String get() {
        return packageName
    }

    /**
     * Binding is not supported; clients use start instead.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        createNotificationChannel()
        createNotifier()
        createController()
        this.controller?.loadDataToDisplay()
    }

    override fun onDestroy() {
        // The controller is reset before the notification drops its references, so the reset can
        // still reach the notification.
        this.controller?.reset()
        this.notifier?.clearReferences()

        super.onDestroy()
    }

    /**
     * If buildNotification returns null, the service is not made foreground for this start.
     * START_NOT_STICKY stops the system from recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        this.notifier?.buildNotification()?.also { notification ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    requestCode, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(requestCode, notification)
            }
        }
        return START_NOT_STICKY
    }

    override fun onNotificationChanged() {
        Logger.getInstance().d(TAG, "reloadNotification")
        // Sends another start intent on the UI thread. This re-enters onStartCommand, which
        // rebuilds the notification and posts it under the same id.
        TaskLauncher.getInstance().runOnUI {
            start(this)
        }
    }

    override fun dismiss() {
        Logger.getInstance().d(TAG, "dismiss")
        // Passing true also removes the notification before the service stops itself.
        stopForeground(true)
        stopSelf()
    }

}
