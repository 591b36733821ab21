/*
 * Keeps the player's shared state in one process-wide object and drives the player overlay across
 * activities. showPlayerWhenReady gives activityRegistry a callback so the overlay fragment is
 * added to any activity that becomes ready, and also adds it at once if one already is.
 * showPlayerFragment adds the fragment only while playerMetadata is set. stopPlayer tears down the
 * service, overlay fragments, audio focus, listeners and media player, then resets every var so
 * the next show starts fresh.
 */
package alrotor.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import activity.ActivityCallbackRegistry
import audiofocus.PlaybackFocusController
import audiofocus.PlaybackSession
import callback.ActivityCallbackHolder
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.fragment.AlroTorPlayerFragment
import com.selvoro.audiopubplayer.service.AlroTorPlayerService
import listener.PlaybackFragmentListener
import state.AudioPubPlayerViewState
import state.PlaybackStatus

internal object AlroTorPlayerManager {
    var session: PlaybackSession? = null
    var liste: PlaybackFragmentListener? = null
    /**
     * Stays false until a showPlayerFragment call gets past its metadata check. It decides both
     * the minimized flag and whether COLLAPSED is dispatched.
     */
    var isPlayerShown = false
    val activityRegistry: ActivityCallbackRegistry = ActivityCallbackRegistry(0)
    var activityCallback: ActivityCallbackHolder? = null
    var playerMetadata: AlroTorPlayerMetadata? = null
    var playerState: Int = DEFAULT_PLAYER_STATE

    fun showPlayerWhenReady(alroTorTheme: AlroTorTheme) {
        // Stored so that activities which become ready later also get the overlay. Each call
        // replaces the previous callback, and with it the captured theme.
        activityRegistry.onActivityReady = { activity, bottomNavigationViewId ->
            showPlayerFragment(alroTorTheme, activity, bottomNavigationViewId)
        }
        // Covers an activity that is already ready. The returned pair is destructured and shown
        // right away, and a null result means there is nothing to show yet.
        activityRegistry.triggerIfReady()?.also { (activity, bottomNavigationViewId) ->
            showPlayerFragment(
                alroTorTheme = alroTorTheme,
                activity = activity,
                bottomNavigationViewId = bottomNavigationViewId
            )
        }
    }

    internal fun stopPlayer(context: Context) {
        // Cleared first so that any showPlayerFragment call arriving during or after teardown
        // returns at its metadata check.
        playerMetadata = null
        context.stopService(Intent(context, AlroTorPlayerService::class.java))
        activityRegistry.registeredActivities.map { it.first }.forEach { activity ->
            (activity.supportFragmentManager.findFragmentByTag("AlroTorPlayerFragment") as? AlroTorPlayerFragment)?.let {
                // Removes the fragment synchronously, even from an activity whose state is already
                // saved, so no overlay outlives the stop.
                activity.supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
        }
        activityCallback = null
        session?.let {
            val focusController = it.audioFocusManager as PlaybackFocusController
            if (focusController.hasFocus()) {
                focusController.abandonFocus()
            }
            val player = it.playerController
            // Notify subscribers of the release before detaching them from the player
            player.eventListener.dispatch(PlaybackStatus.RELEASED)
            player.eventListener.subscribers.clear()
            val eventListener = player.eventListener
            eventListener.mediaPlayer.removeListener(eventListener)
            // Released last, after the listener is removed, so the listener gets no callbacks from
            // the release itself.
            player.mediaPlayer.release()
        }
        session = null
        liste = null
        isPlayerShown = false
        playerState = DEFAULT_PLAYER_STATE
    }

    private fun showPlayerFragment(
        alroTorTheme: AlroTorTheme,
        activity: FragmentActivity,
        bottomNavigationViewId: Int?
    ) {
        val currentMetaData = playerMetadata ?: return
        // The first show always opens expanded. Later shows read the activity's intent extra,
        // which defaults to minimized; for example, a second activity launched without the extra
        // gets true.
        val isPlayerMinimized = if (!isPlayerShown) {
            false
        } else {
            activity.intent.getBooleanExtra("IS_CREATE_PLAYER_MINIMIZED", true)
        }
        // The tag check keeps repeated calls from stacking a second overlay in the same activity.
        if (activity.supportFragmentManager.findFragmentByTag("AlroTorPlayerFragment") !is AlroTorPlayerFragment) {
            val alroTorPlayerFragment = AlroTorPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PLAYER_META_DATA", currentMetaData)
                    putSerializable("AUDIO_PUB_THEME", alroTorTheme)
                    putBoolean("IS_CREATE_PLAYER_MINIMIZED", isPlayerMinimized)
                    // For a null id the key is left out rather than written.
                    bottomNavigationViewId?.let { bottomNavigationViewId ->
                        putInt("BOTTOM_NAVIGATION_VIEW", bottomNavigationViewId)
                    }
                }
            }
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, alroTorPlayerFragment, "AlroTorPlayerFragment")
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .commitNowAllowingStateLoss()
        }
        // COLLAPSED reaches the listener only on the first show, because the flag is set right
        // after.
        if (!isPlayerShown) {
            liste?.dispatchPlayerViewState(AudioPubPlayerViewState.COLLAPSED)
        }
        isPlayerShown = true
    }
}
