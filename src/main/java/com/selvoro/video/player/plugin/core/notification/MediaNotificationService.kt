/*
 * Runs a foreground service that keeps a playback notification shown. startNotificationService
 * stores the id and notification in the shared MediaNotificationHolder, then sends a start intent.
 * onStartCommand reads the holder and calls startForeground. stopNotificationService sends a stop
 * intent that removes the notification and ends the service. The pair reaches the service only if
 * the dependency graph returns the same holder instance in both places, and it must be stored
 * before the intent is sent.
 */
package com.selvoro.video.player.plugin.core.notification

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.selvoro.video.player.di.SharedDependencyGraph
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core

class MediaNotificationService : Service() {
    /**
     * Resolved when the service is constructed; Map.getValue throws if no holder factory is
     * registered.
     */
    private val holder: MediaNotificationHolder =
        SharedDependencyGraph.dependencies.getValue(MediaNotificationHolder::class).invoke() as MediaNotificationHolder

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not offered; the service is driven only by start intents.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            NOTIFICATION_SERVICE_START_ACTION -> {
                // When no pair has been stored, the start action does nothing.
                holder.notificationPair?.let {
                    val notificationId = it.first
                    val notification = it.second
                    // From Android 14 a foreground service type must be given, here media
                    // playback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startForeground(
                            notificationId,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        )
                    } else {
                        startForeground(
                            notificationId,
                            notification
                        )
                    }
                }
            }
            NOTIFICATION_SERVICE_STOP_ACTION -> {
                // Passing true also removes the notification before the service stops itself.
                stopForeground(true)
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val NOTIFICATION_SERVICE_START_ACTION = "PLAYER_ANDY_START_FOREGROUND_SERVICE"
        private const val NOTIFICATION_SERVICE_STOP_ACTION = "PLAYER_ANDY_STOP_FOREGROUND_SERVICE"

        fun startNotificationService(
            core: Core,
            context: Context,
            notificationId: Int,
            notification: Notification
        ): Boolean {
            return try {
                val notificationPair = Pair(notificationId, notification)
                (SharedDependencyGraph.dependencies.getValue(MediaNotificationHolder::class)
                    .invoke() as MediaNotificationHolder).notificationPair = notificationPair
                val startActionIntent = Intent(
                    context,
                    MediaNotificationService::class.java
                ).apply {
                    action = NOTIFICATION_SERVICE_START_ACTION
                }
                // On Android 8 and later this calls startForegroundService, which expects the
                // service to call startForeground shortly after starting.
                ContextCompat.startForegroundService(context, startActionIntent)
                true
            } catch (e: Exception) {
                // Any failure, such as the system refusing the start, is reported to the core with
                // the full stack trace, and false is returned.
                core.trigger(
                    InternalEvent.START_FOREGROUND_SERVICE_ERROR.value,
                    bundleOf("message" to e.stackTraceToString())
                )
                false
            }
        }

        fun stopNotificationService(context: Context) {
            try {
                val stopActionIntent = Intent(
                    context,
                    MediaNotificationService::class.java
                ).apply {
                    action = NOTIFICATION_SERVICE_STOP_ACTION
                }
                // Stopping needs no foreground promotion, so a plain start intent is used; any
                // exception is ignored.
                context.startService(stopActionIntent)
            } catch (_: Exception) {
            }
        }
    }
}
