/*
 * Forwards an outside-overlay click to the view model's tracking.
 */
package com.selvoro.home

private class TrackOutsideOverlayAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.trackOutsideOverlayClick()
    }
}
