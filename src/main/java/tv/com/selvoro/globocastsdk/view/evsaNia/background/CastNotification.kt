/*
 * Builds and refreshes the cast media notification from the state of an attached
 * EvsaNiaController, and dismisses it when there is no media, no controller or an unavailable
 * device. Every display callback from the controller runs refreshNotification, which turns the
 * current media, playback info, device and mute flag into a ViewModel. It stores that model and
 * tells the host only when it differs from the stored one. The host later calls buildNotification,
 * which draws RemoteViews from the stored model and attaches broadcast PendingIntents for the
 * buttons. Context, host and controller are held weakly, so each step quietly gives up once they
 * are gone.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia.background

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import resources.CastColors
import resources.EvsaNiaIds
import resources.CastLayouts
import resources.CastStrings
import resources.DrawableResources

import mn.MediaInfo2
import tn.CastDevice2
import timing.PlaybackTime
import kotlin.text.capitalize

import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaContract
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaController
import tv.com.selvoro.globocastsdk.view.evsaNia.TimeFormatter
import tv.com.selvoro.globocastsdk.view.evsaNia.expanded.ExpandedEvsaNiaActivity
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

/**
 * Implements EvsaNiaContract, so the controller pushes its updates here; almost every callback
 * ignores its argument and re-reads fresh state from the controller instead.
 */
internal class CastNotification(context: Context, service: NotificationHost) : EvsaNiaContract {
    /** Host that posts, refreshes and dismisses the cast notification. */
    interface NotificationHost {
        val requestCode: Int
        val packageName2: String
        val channelId: String

        fun dismiss()
        fun onNotificationChanged()
    }

    /**
     * Weak references keep the notification from holding the host, context or controller in
     * memory; after clearReferences or collection, builders return null and the host calls do
     * nothing.
     */
    private val serviceRef: WeakReference<NotificationHost>
    private val contextRef: WeakReference<Context>
    private var controllerRef: WeakReference<EvsaNiaController>? = null
    /**
     * Null until the first refresh that finds media and an available device; until then
     * buildNotification returns null.
     */
    private var currentViewModel: ViewModel? = null
    private val pendingIntentFlags: Int

    init {
        contextRef = WeakReference(context)
        serviceRef = WeakReference(service)
        pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE
    }

    /**
     * Returns null if the context or host is gone. All four buttons share the host's requestCode,
     * so only the distinct action string keeps Android from treating their intents as one
     * PendingIntent.
     */
    private fun buildPendingIntent(type: PlaybackActionType): PendingIntent? {
        val context = contextRef.get() ?: return null
        val service = serviceRef.get() ?: return null

        val controlIntent = Intent(context, PlaybackControlsBroadcast::class.java)
        // For example, STOP gives the action "<SDK package name>.STOP".
        controlIntent.action = "${context.getString(CastStrings.SDK_PACKAGE_NAME)}.${type.name}"
        controlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The receiver gets the enum ordinal, so reordering PlaybackActionType changes which
        // action an old intent maps to.
        controlIntent.putExtra("PlaybackActionType", type.ordinal)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
        // keeping stale ones.
        val flags = pendingIntentFlags or PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, service.requestCode, controlIntent, flags)
    }

    private fun buildRemoteViews(layoutId: Int, model: ViewModel): RemoteViews? {
        val service = serviceRef.get() ?: return null

        val views = RemoteViews(service.packageName2, layoutId)
        views.setImageViewResource(EvsaNiaIds.notificationPlayPauseButton, model.playPauseButtonRes)
        views.setOnClickPendingIntent(EvsaNiaIds.notificationPlayPauseButton, buildPendingIntent(PlaybackActionType.PLAY_PAUSE))
        views.setOnClickPendingIntent(EvsaNiaIds.notificationStopButton, buildPendingIntent(PlaybackActionType.STOP))
        views.setOnClickPendingIntent(EvsaNiaIds.notificationBackwardButton, buildPendingIntent(PlaybackActionType.BACKWARD))
        views.setOnClickPendingIntent(EvsaNiaIds.notificationForwardButton, buildPendingIntent(PlaybackActionType.FORWARD))
        // The seek buttons and time text share one visibility, so all three hide together when no
        // progress string exists.
        views.setViewVisibility(EvsaNiaIds.notificationForwardButton, model.timeVisibility)
        views.setViewVisibility(EvsaNiaIds.notificationBackwardButton, model.timeVisibility)
        views.setViewVisibility(EvsaNiaIds.timeText, model.timeVisibility)
        views.setTextViewText(EvsaNiaIds.notificationTitleText, model.title)
        views.setTextViewText(EvsaNiaIds.timeText, model.playbackTime)
        return views
    }

    /**
     * A missing controller or missing media dismisses the notification, an unavailable device also
     * dismisses it, and a missing connected device just returns and leaves the current
     * notification as it is.
     */
    private fun refreshNotification() {
        val controller = controllerRef?.get()?.currentMedia ?: return dismiss()
        val castController = controllerRef?.get() ?: return
        val device = castController.connectedDevice ?: return

        if (!device.isAvailable()) {
            return dismiss()
        }

        val playbackInfo = castController.playbackInfo
        val isMuted = castController.mediaQueue?.isMuted
        val newModel = createViewModel(controller, playbackInfo, device, isMuted)

        // Comparing with the stored model stops the host from being told to repost when a callback
        // changes nothing visible.
        if (isChanged(newModel, currentViewModel)) {
            currentViewModel = newModel
            serviceRef.get()?.onNotificationChanged()
        }
    }

    /**
     * Only PLAYING shows the pause icon; a null playbackInfo or any other state shows play, and a
     * null mute flag counts as unmuted.
     */
    private fun createViewModel(
        media: MediaInfo2,
        playbackInfo: PlaybackInfo?,
        device: CastDevice2?,
        isMuted: Boolean?
    ): ViewModel {
        val isPlaying = playbackInfo?.state == PlaybackInfo.State.PLAYING
        val playPauseButtonRes = if (isPlaying) DrawableResources.pauseIcon else DrawableResources.playIcon
        val muteButtonRes = if (isMuted == true) {
            DrawableResources.mutedIcon
        } else {
            DrawableResources.unmutedIcon
        }

        val playbackTime = formatProgress(playbackInfo, "")
        // Capitalizes the device name's first character; a null device or name gives the fixed
        // fallback text.
        val deviceName = device?.name?.capitalize() ?: "Desconhecido"
        val title = media.title
        val subtitle = media.subtitle
        // An empty progress string, given when the times are unknown or the duration is not
        // positive, hides the time controls.
        val timeVisibility = if (playbackTime.equals("")) {
            View.GONE
        } else {
            View.VISIBLE
        }
        return ViewModel(
            playPauseButtonRes,
            muteButtonRes,
            deviceName,
            title,
            subtitle,
            playbackTime,
            timeVisibility
        )
    }

    /** Formats "position/duration", or returns [defaultResponse] when the times are unknown. */
    private fun formatProgress(playbackInfo: PlaybackInfo?, defaultResponse: String): String {
        if (playbackInfo == null) {
            return defaultResponse
        }

        val duration = playbackInfo.duration ?: return defaultResponse
        val position = playbackInfo.position ?: return defaultResponse
        // A zero or negative duration gives the default, so a stream reporting duration 0 shows no
        // time rather than "x/0".
        if (duration > 0) {
            val formattedProjection = TimeFormatter.formatTime(position)
            val formattedDuration = TimeFormatter.formatTime(duration)
            return "$formattedProjection/$formattedDuration"
        }

        return defaultResponse
    }

    /**
     * Relies on ViewModel.equals comparing all seven fields; a null current model always counts as
     * changed.
     */
    private fun isChanged(newModel: ViewModel, currentViewModel: ViewModel?): Boolean {
        return !newModel.equals(currentViewModel)
    }

    /**
     * These display callbacks all run the same full refresh, so the order in which the controller
     * calls them does not matter.
     */
    override fun displayPlayPauseState(state: PlaybackState) {
        refreshNotification()
    }

    override fun displayPlaybackTime(playbackTime: PlaybackTime) {
        refreshNotification()
    }

    override fun displayMuteState(state: PlaybackState) {
        refreshNotification()
    }

    override fun displayMedia(media: MediaInfo2) {
        refreshNotification()
    }

    override fun displayPlaybackTimeEmptyState() {
        refreshNotification()
    }

    override fun displayDeviceInfo(device: CastDevice2) {
        refreshNotification()
    }

    /**
     * The notification shows no language settings, so this flag changes nothing in it.
     */
    override fun displayPlaylistState(muted: Boolean) {
    }

    /**
     * Empty media removes the notification through the host, not by drawing an empty one.
     */
    override fun onMediaEmpty() {
        dismiss()
    }

    override fun dismiss() {
        serviceRef.get()?.dismiss()
    }

    /**
     * Returns null when the context, host or stored model is missing, or when either layout cannot
     * be built; the collapsed and expanded views come from the same model. Tapping the body opens
     * ExpandedEvsaNiaActivity.
     */
    fun buildNotification(): Notification? {
        val context = contextRef.get() ?: return null
        val service = serviceRef.get() ?: return null
        val model = currentViewModel ?: return null
        val collapsedViews = buildRemoteViews(CastLayouts.notificationCollapsed, model) ?: return null
        val expandedViews = buildRemoteViews(CastLayouts.notificationExpanded, model) ?: return null
        val pendingIntent = Intent(context, ExpandedEvsaNiaActivity::class.java)
        val CONTENT_INTENT = PendingIntent.getActivity(
            context, service.requestCode, pendingIntent, pendingIntentFlags
        )

        val mBuilder = NotificationCompat.Builder(context, service.channelId)
        // On Android 12 and later this asks for a foreground service notification to be shown at
        // once instead of after the system's usual delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        mBuilder.setContentIntent(CONTENT_INTENT)
        mBuilder.setSmallIcon(DrawableResources.notificationSmallIcon)
        mBuilder.setSubText(model.deviceName)
        mBuilder.setShowWhen(false)
        // DecoratedCustomViewStyle keeps the system header and icon around the custom RemoteViews
        // set below.
        mBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        mBuilder.setColorized(true)
        mBuilder.setCustomContentView(collapsedViews)
        mBuilder.setCustomBigContentView(expandedViews)
        mBuilder.setColor(ContextCompat.getColor(context, CastColors.notificationColor))

        return mBuilder.build()
    }

    /**
     * After this, buildNotification returns null and dismiss and refresh no longer reach the host.
     */
    fun clearReferences() {
        contextRef.clear()
        serviceRef.clear()
    }

    fun attachController(controller: EvsaNiaController) {
        controllerRef = WeakReference(controller)
    }

    /**
     * Holds what the notification shows; it has hand-written equality so that isChanged compares
     * by value.
     */
    private class ViewModel(
        val playPauseButtonRes: Int,
        val muteButtonRes: Int,
        val deviceName: String,
        val title: String,
        val subtitle: String,
        val playbackTime: String,
        val timeVisibility: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewModel) return false

            if (playPauseButtonRes != other.playPauseButtonRes) return false
            if (muteButtonRes != other.muteButtonRes) return false
            if (deviceName != other.deviceName) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (playbackTime != other.playbackTime) return false
            if (timeVisibility != other.timeVisibility) return false

            return true
        }

        /**
         * Combines the same fields as equals with the usual 31 multiplier, so equal models hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = playPauseButtonRes.hashCode()
            result = 31 * result + muteButtonRes.hashCode()
            result = 31 * result + deviceName.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + playbackTime.hashCode()
            result = 31 * result + timeVisibility.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewModel(" +
                    "playPauseButtonRes=$playPauseButtonRes, " +
                    "muteButtonRes=$muteButtonRes, " +
                    "deviceName=$deviceName, " +
                    "title=$title, " +
                    "subtitle=$subtitle, " +
                    "playbackTime=$playbackTime, " +
                    "timeVisibility=$timeVisibility" +
                    ")"
        }
    }
}
