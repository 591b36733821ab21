/*
 * Forwards a tooltip remind-later click to the view model's tracking.
 */
package com.selvoro.home

private class TrackRemindLaterAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.trackTooltipRemindLaterClick()
    }
}
