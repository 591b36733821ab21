/*
 * Adds the mini controller fragment to the current activity when playback media or state changes
 * and playback is playing, paused or buffering. Playback callbacks run showMiniController through
 * the activity helper. It checks these conditions, picks a container, and adds an EvsaNiaFragment
 * only if the activity has none, starting the background playback service with it. activityRef3
 * marks an activity whose add transaction is still pending, so it is not attached twice, and the
 * commit callback clears that mark.
 */
package tv.com.selvoro.globocastsdk.view.router

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cast.DevicePlayback
import evsania.EvsaNiaFragment
import mn.MediaInfo2
import resources.EvsaNiaIds
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.evsaNia.background.BackgroundPlaybackService

class MiniControllerViewRouter(
    private val playback: DevicePlayback,
) : BaseViewRouter(), DevicePlayback.PlaybackListener {

    private var activityRef3: WeakReference<FragmentActivity>? = null

    init {
        playback.addPlaybackListener(this)
    }

    private fun canShowMiniController(playback: DevicePlayback): Boolean {
        val activity = getActivityRef()?.get() ?: return false
        // Same activity as a pending attach: wait until its commit clears the mark.
        if (activityRef3?.get() === activity) return false
        if (playback.getMedia() == null) return false
        // A null playback info gives a null state, which matches none of the three states, so
        // nothing is shown.
        if (playback.getPlaybackInfo()?.state.let {
                it == PlaybackInfo.State.PLAYING
                        || it == PlaybackInfo.State.PAUSED
                        || it == PlaybackInfo.State.BUFFERING
            }.not()
        ) return false
        return true
    }

    private fun attachFragment(
        activity: FragmentActivity,
        container: Int,
        fragment: EvsaNiaFragment,
    ) {
        // Set before committing; runOnCommit clears it once the transaction has run.
        activityRef3 = WeakReference(activity)
        activity.supportFragmentManager.beginTransaction()
            .add(container, fragment)
            .runOnCommit(::clearActivity)
            .commitAllowingStateLoss()
    }

    private fun clearActivity(){
        activityRef3?.clear()
        activityRef3 = null
    }

    fun showMiniController(
        activity: FragmentActivity? = getActivityRef()?.get(),
    ) {
        // With no activity passed and none set, nothing happens.
        activity?.run {
            if (canShowMiniController(playback).not()) return
            // Falls back to the content root when the layout has no dedicated container
            val container = if (findViewById<View>(EvsaNiaIds.miniControllerContainer) == null) {
                android.R.id.content
            } else {
                EvsaNiaIds.miniControllerContainer
            }
            // One EvsaNiaFragment per activity; the background service is started only
            // together with a new fragment.
            if (supportFragmentManager.fragments.none { it is EvsaNiaFragment }) {
                EvsaNiaFragment().also {
                    attachFragment(this, container, it)
                    BackgroundPlaybackService.start(this)
                }
            }
        }
    }

    override fun onPlaybackInfoChanged(playbackInfo: PlaybackInfo, playback: DevicePlayback) =
        runWithActivity {
            showMiniController()
        }

    override fun isActive(): Boolean = false

    /**
     * Finished playback leaves any attached fragment in place here.
     */
    override fun onPlaybackFinished(playbackInfo: PlaybackInfo?, playback: DevicePlayback) {}


    override fun onMediaChanged(mediaInfo: MediaInfo2?, playback: DevicePlayback) =
        runWithActivity {
            showMiniController()
        }
}
