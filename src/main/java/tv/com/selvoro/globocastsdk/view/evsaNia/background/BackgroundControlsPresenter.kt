/*
 * Turns the cast controller's media, playback, device and volume into a custom media notification
 * shown by a host service. Each observer callback runs updateNotification, which reads the weakly
 * held controller, builds a ViewModel and, only when it differs from the stored one, stores it and
 * asks the service to refresh. buildNotification then renders from that stored ViewModel, so it
 * returns null until one update has succeeded. Until attachController is called, every update
 * dismisses the notification; after release, builds return null and updates can neither refresh
 * nor dismiss.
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

import audio.VolumeState
import content.MediaItem
import tn.CastDevice2
import timing.PlaybackTime

import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaObserver
import tv.com.selvoro.globocastsdk.view.evsaNia.FormatUtils
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaController
import tv.com.selvoro.globocastsdk.view.evsaNia.expanded.ExpandedEvsaNiaActivity
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

import resources.ColorRes
import resources.DrawableRes2
import resources.IdRes
import resources.LayoutRes
import resources.StringRes

internal class BackgroundControlsPresenter(context: Context, service: NotificationService) : EvsaNiaObserver {

    /**
     * A data class, so equality compares every field; hasChanged relies on this to skip refreshes
     * when nothing visible changed.
     */
    private data class ViewModel(
            val playPauseButtonRes: Int,
            val muteButtonRes: Int,
            val deviceName: String,
            val title: String,
            val subtitle: String,
            val playbackTime: String,
            val timeVisibility: Int
    )

    private var viewModel: ViewModel? = null

    /**
     * Null until attachController; while null or collected, updateNotification dismisses instead
     * of building.
     */
    private var controller: WeakReference<EvsaNiaController>? = null

    private val contextRef = WeakReference(context)
    private val serviceRef = WeakReference(service)

    /**
     * FLAG_IMMUTABLE exists only from API 23; on older versions 0 adds no flag to the OR below.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        PendingIntent.FLAG_IMMUTABLE
    else
        0

    /**
     * Returns null once the context or service is gone, leaving that button with no click action.
     */
    private fun createPendingIntent(action: PlaybackActionType): PendingIntent? {
        val context = contextRef.get()
        val service = serviceRef.get()

        if (context == null || service == null) {
            return null
        }

        val actionIntent = Intent(context, PlaybackControlsBroadcast::class.java).also {
            // Appending the enum name gives each action its own intent action. Because all four
            // share one request code, this keeps them from matching as one PendingIntent.
            it.action = context.getString(StringRes.playback_controls_broadcast_action) + "." + action.name
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The receiver gets the enum ordinal, so reordering PlaybackActionType changes which
            // action a button triggers.
            it.putExtra("PlaybackActionType", action.ordinal)
        }

        return PendingIntent.getBroadcast(
                context,
                service.notificationId,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or pendingIntentFlags
        )

    }

    /**
     * Both the compact and the expanded layout go through this method, so they get the same
     * bindings from the same ViewModel.
     */
    private fun createRemoteViews(res: Int, viewModel: ViewModel): RemoteViews? {
        val service = serviceRef.get() ?: return null

        return RemoteViews(service.getPackageName(), res).also { view ->
            view.setImageViewResource(IdRes.notification_playpause_button, viewModel.playPauseButtonRes)
            view.setOnClickPendingIntent(IdRes.notification_playpause_button, createPendingIntent(PlaybackActionType.PLAY_PAUSE))

            view.setOnClickPendingIntent(IdRes.notification_stop_button, createPendingIntent(PlaybackActionType.STOP))

            view.setOnClickPendingIntent(IdRes.notification_backward_button, createPendingIntent(PlaybackActionType.BACKWARD))
            view.setOnClickPendingIntent(IdRes.notification_forward_button, createPendingIntent(PlaybackActionType.FORWARD))

            // One visibility drives the seek buttons and the time text together: with no valid
            // time, all three are hidden.
            view.setViewVisibility(IdRes.notification_forward_button, viewModel.timeVisibility)
            view.setViewVisibility(IdRes.notification_backward_button, viewModel.timeVisibility)
            view.setViewVisibility(IdRes.media_playback_time_textview, viewModel.timeVisibility)

            view.setTextViewText(IdRes.notification_title, viewModel.title)
            view.setTextViewText(IdRes.media_playback_time_textview, viewModel.playbackTime)
        }
    }

    private fun buildViewModel(
            media: MediaItem,
            playbackInfo: PlaybackInfo?,
            device: CastDevice2?,
            isMuted: Boolean?
    ): ViewModel {
        // Only PLAYING shows the pause icon; any other state, or no playback info, shows play.
        val playing = when (playbackInfo?.state) {
            PlaybackInfo.State.PLAYING -> DrawableRes2.ic_icon_pause
            else -> DrawableRes2.ic_icon_play
        }

        val mute = if (isMuted == true) {
            DrawableRes2.audio_speaker_off
        } else {
            DrawableRes2.audio_speaker_on
        }

        // Example: elapsed 65 and duration 300 give formatTime(65) + "/" + formatTime(300). A null
        // or non-positive duration, a null elapsed time, or null info gives null, which orEmpty
        // turns into "".
        val time = playbackInfo?.let {
            val duration = it.duration
            val elapsedTime = it.elapsedTime

            if (duration == null || elapsedTime == null || duration <= 0) {
                null
            } else {
                "${FormatUtils.formatTime(elapsedTime)}/${FormatUtils.formatTime(duration)}"
            }
        }.orEmpty()

        // Falls back to the fixed label when there is no device or no name; capitalize upper-cases
        // only the first character.
        val deviceName = device?.getName()?.capitalize() ?: "Desconhecido"
        val title = media.title
        val subtitle = media.subtitle

        val timeVisibility = if (time.isEmpty()) View.GONE else View.VISIBLE

        return ViewModel(playing, mute, deviceName, title, subtitle, time, timeVisibility)
    }

    /**
     * Dismisses instead of building when there is no attached controller or no current media.
     */
    private fun updateNotification() {
        val evsaNia = controller?.get()
        if (evsaNia == null) {
            dismiss()
            return
        }

        val media = evsaNia.media
        if (media == null) {
            dismiss()
            return
        }

        val newViewModel = buildViewModel(
                media,
                evsaNia.playbackInfo,
                evsaNia.device,
                evsaNia.volume?.isMuted
        )

        // When the rebuilt model equals the stored one, for example the same formatted time, the
        // service is not asked to refresh.
        if (hasChanged(newViewModel, viewModel)) {
            viewModel = newViewModel

            serviceRef.get()?.refresh()
        }
    }

    fun buildNotification(): Notification? {
        val context = contextRef.get() ?: return null
        val service = serviceRef.get() ?: return null
        // Null until an update has stored a model, so an early call builds nothing.
        val viewModel = viewModel ?: return null

        val contentView = createRemoteViews(LayoutRes.background_playback_controls, viewModel) ?: return null
        val expandedView = createRemoteViews(LayoutRes.background_playback_controls_expanded, viewModel)
                ?: return null

        val intent = Intent(context, ExpandedEvsaNiaActivity::class.java)
        // Tapping the notification body opens ExpandedEvsaNiaActivity.
        val pendingIntent = PendingIntent.getActivity(context, service.notificationId, intent, pendingIntentFlags)
        val notificationBuilder = NotificationCompat.Builder(context, service.channelId)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setSmallIcon(DrawableRes2.app_logo)
        notificationBuilder.setSubText(viewModel.deviceName)
        notificationBuilder.setShowWhen(false)
        // The decorated style keeps the system header around the custom views, which is where the
        // device name from setSubText appears.
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setColorized(true)
        notificationBuilder.color = ContextCompat.getColor(context, ColorRes.notification_controller_background_color)
        notificationBuilder.setCustomContentView(contentView)
        notificationBuilder.setCustomBigContentView(expandedView)
        return notificationBuilder.build()
    }

    /**
     * Only the context and service references are cleared; the controller reference and the stored
     * model stay.
     */
    fun release() {
        contextRef.clear()
        serviceRef.clear()
    }

    /**
     * A null current model counts as changed, so the first successful update always refreshes.
     */
    private fun hasChanged(newValue: ViewModel, current: ViewModel?): Boolean {
        return newValue != current
    }

    override fun onStateChanged(state: PlaybackState) {
        updateNotification()
    }

    override fun onMediaChanged(media: MediaItem) {
        updateNotification()
    }

    /**
     * Language settings do not change what the notification shows.
     */
    override fun onLanguageSettingsChanged(languageSettingsAvailable: Boolean) {
    }

    override fun onPlaybackTimeChanged(playbackTime: PlaybackTime) {
        updateNotification()
    }

    /**
     * Does nothing once the service reference is cleared or collected.
     */
    override fun dismiss() {
        serviceRef.get()?.dismiss()
    }

    override fun onDismissRequested() {
        dismiss()
    }

    override fun onDeviceChanged(device: CastDevice2) {
        updateNotification()
    }

    override fun onRefresh() {
        updateNotification()
    }

    override fun onStateUpdated(state: PlaybackState) {
        updateNotification()
    }

    fun attachController(controller: EvsaNiaController) {
        this.controller = WeakReference(controller)
    }

    /**
     * The host supplies the notification id, which is also used as the PendingIntent request code,
     * and the channel id. It is told to refresh after a new model is stored and to dismiss when
     * there is nothing to show.
     */
    interface NotificationService {
        val notificationId: Int
        val channelId: String
        fun getPackageName(): String
        fun refresh()
        fun dismiss()
    }
}
