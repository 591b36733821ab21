/*
 * Starts the expanded controls activity from the given or current activity, only when playback has
 * media and no action was marked in the last second.
 */
package tv.com.selvoro.globocastsdk.view.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.cast.DevicePlayback
import tv.com.selvoro.globocastsdk.view.evsaNia.expanded.ExpandedEvsaNiaActivity

class ExpandedControlsViewRouter(
    private val playback: DevicePlayback,
) : BaseViewRouter() {

    private fun canShowExpandedControls(playback: DevicePlayback) =
        playback.getMedia() != null && !isThrottled()

    fun showExpandedControls(
        activity: FragmentActivity? = getActivityRef()?.get(),
    ) {
        activity?.run {
            if (canShowExpandedControls(playback).not()) return
            // Marked before starting, so a repeated tap within a second is ignored.
            markAction()
            val intent = Intent(this, ExpandedEvsaNiaActivity::class.java)
            startActivity(intent)
        }
    }
}
