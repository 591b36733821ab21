/*
 * Supplies picture-in-picture remote actions for the current playback and carries them out when
 * their broadcasts arrive. At construction each action is built once into a map keyed by its
 * broadcast action string; getRemoteActions picks the names that fit the playback's state and
 * looks them up there. Tapping an action fires its PendingIntent as a package-local broadcast; the
 * filter from createIntentFilter matches the enabled actions, and handleIntent maps each one to a
 * playback or QuickSeekManager call. The disabled quick-seek actions share the map but are left
 * out of the filter, so their taps are not matched.
 */
package com.selvoro.video.player.pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback

/**
 * Both constructor parameters have defaults, so callers can create it without arguments;
 * RemoteAction exists only from API 26, hence the annotation.
 */
@RequiresApi(Build.VERSION_CODES.O)
class PipActionController(
    private val context: Context = BaseObject.applicationContext,
    private val manager: QuickSeekManager = QuickSeekManager()
) {

    /**
     * Built eagerly in the initializer, so the context must be usable at construction; the map is
     * never rebuilt afterwards.
     */
    private val remoteActions: Map<String, RemoteAction> = createRemoteActions(context)

    /**
     * Each entry pairs an action string with a RemoteAction whose title and description are the
     * same string resource and whose intent broadcasts that same action string.
     */
    private fun createRemoteActions(context: Context): Map<String, RemoteAction> {
        return mapOf(
            run {
                PipControls.reset()
                Pair(
                    ActionName.PLAY,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(context, R.drawable.ic_baseline_play_32),
                        context.getString(R.string.play),
                        context.getString(R.string.play),
                        createPendingIntent(ActionName.PLAY, context),
                    )
                )
            },
            run {
                PipControls.reset()
                Pair(
                    ActionName.PAUSE,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(context, R.drawable.ic_baseline_pause_32),
                        context.getString(R.string.pause),
                        context.getString(R.string.pause),
                        createPendingIntent(ActionName.PAUSE, context),
                    )
                )
            },
            run {
                PipControls.reset()
                Pair(
                    ActionName.STOP,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(context, R.drawable.ic_baseline_stop_32),
                        context.getString(R.string.stop),
                        context.getString(R.string.stop),
                        createPendingIntent(ActionName.STOP, context),
                    )
                )
            },
            run {
                PipControls.reset()
                Pair(
                    ActionName.QUICK_SEEK_FORWARD,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(context, R.drawable.ic_quick_seek_hint_forward),
                        context.getString(R.string.quickseek_forward),
                        context.getString(R.string.quickseek_forward),
                        createPendingIntent(ActionName.QUICK_SEEK_FORWARD, context),
                    )
                )
            },
            run {
                PipControls.reset()
                Pair(
                    ActionName.QUICK_SEEK_FORWARD_DISABLED,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(
                            context,
                            R.drawable.ic_quick_seek_hint_forward_disabled
                        ),
                        context.getString(R.string.quickseek_forward_disabled),
                        context.getString(R.string.quickseek_forward_disabled),
                        createPendingIntent(
                            ActionName.QUICK_SEEK_FORWARD_DISABLED,
                            context
                        ),
                    )
                )
            },
            run {
                PipControls.reset()
                Pair(
                    ActionName.QUICK_SEEK_BACKWARD,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(context, R.drawable.ic_quick_seek_hint_backward),
                        context.getString(R.string.quickseek_backward),
                        context.getString(R.string.quickseek_backward),
                        createPendingIntent(ActionName.QUICK_SEEK_BACKWARD, context),
                    )
                )
            },
            run {
                PipControls.reset()
                Pair(
                    ActionName.QUICK_SEEK_BACKWARD_DISABLED,
                    RemoteActionFactory.createRemoteAction(
                        Icon.createWithResource(
                            context,
                            R.drawable.ic_quick_seek_hint_backward_disabled
                        ),
                        context.getString(R.string.quickseek_backward_disabled),
                        context.getString(R.string.quickseek_backward_disabled),
                        createPendingIntent(
                            ActionName.QUICK_SEEK_BACKWARD_DISABLED,
                            context
                        ),
                    )
                )
            },
        )
    }

    /**
     * Broadcast action strings that also serve as the keys of remoteActions; they must stay
     * distinct because both the map and the intent filter match on them.
     */
    private object ActionName {
        const val PLAY = "com.selvoro.video.player.pip.play"
        const val PAUSE = "com.selvoro.video.player.pip.pause"
        const val STOP = "com.selvoro.video.player.pip.stop"
        const val QUICK_SEEK_FORWARD = "com.selvoro.video.player.pip.quickseek.forward"
        const val QUICK_SEEK_FORWARD_DISABLED = "com.selvoro.video.player.pip.quickseek.forward.disabled"
        const val QUICK_SEEK_BACKWARD = "com.selvoro.video.player.pip.quickseek.backward"
        const val QUICK_SEEK_BACKWARD_DISABLED = "com.selvoro.video.player.pip.quickseek.backward.disabled"
    }
    /**
     * Chooses the visible actions in display order: backward, then play, pause or stop, then
     * forward. An error state shows none, a non-ad shows all three slots, and an ad shows play
     * only when paused and nothing otherwise.
     */
    private fun actionNamesFor(playback: Playback): List<String> = when {
        isInErrorState(playback) -> emptyList()
        isNotAd(playback) -> mutableListOf<String>().apply {
            // The manager decides per playback whether a backward seek is possible; when it is
            // not, the disabled variant still fills the slot.
            this += if (manager.canSeekBackward(playback))
                ActionName.QUICK_SEEK_BACKWARD else ActionName.QUICK_SEEK_BACKWARD_DISABLED
            // Play wins over pause when both are allowed; if neither is, stop is shown, e.g.
            // canPlay false and canPause false gives STOP.
            this += if (playback.canPlay) ActionName.PLAY
                    else if (playback.canPause) ActionName.PAUSE else ActionName.STOP
            this += if (manager.canSeekForward(playback))
                ActionName.QUICK_SEEK_FORWARD else ActionName.QUICK_SEEK_FORWARD_DISABLED
        }
        isPaused(playback) -> listOf(ActionName.PLAY)
        else -> emptyList()
    }

    private fun isInErrorState(playback: Playback) = playback.state == Playback.State.ERROR
    private fun isNotAd(playback: Playback) = playback.mediaType != Playback.MediaType.AD
    private fun isPaused(playback: Playback) = playback.state == Playback.State.PAUSED

    fun getRemoteActions(playback: Playback): List<RemoteAction> {
        // Names missing from the map are dropped rather than failing; with the map above every
        // name resolves, so the result holds 0, 1 or 3 actions.
        return actionNamesFor(playback).map { remoteActions[it] }.filterNotNull()
    }

    /**
     * Registers only the enabled actions; the two disabled quick-seek action strings are absent,
     * so their broadcasts are not matched by this filter.
     */
    fun createIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(ActionName.PLAY)
            addAction(ActionName.PAUSE)
            addAction(ActionName.STOP)
            addAction(ActionName.QUICK_SEEK_BACKWARD)
            addAction(ActionName.QUICK_SEEK_FORWARD)
        }
    }

    companion object

    /**
     * Request code 0 is shared by every action, but the intents differ by action string, so each
     * yields its own PendingIntent; FLAG_UPDATE_CURRENT refreshes an existing one and
     * FLAG_IMMUTABLE stops senders from altering it. setPackage confines delivery to this app's
     * receivers.
     */
    private fun createPendingIntent(action: String, context: Context) =
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(action).apply { setPackage(context.packageName) },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * Does nothing when there is no active playback; unknown actions, including the disabled ones,
     * fall through without effect. Quick seeks go through the manager with the core, and the rest
     * go straight to the playback.
     */
    fun handleIntent(core: Core, intent: Intent) {
        val playback = core.activePlayback ?: return
        when (intent.action) {
            ActionName.QUICK_SEEK_BACKWARD -> manager.seekBackward(core)
            ActionName.QUICK_SEEK_FORWARD -> manager.seekForward(core)
            ActionName.PLAY -> playback.play()
            ActionName.PAUSE -> playback.pause()
            ActionName.STOP -> playback.stop()
        }
    }
}
