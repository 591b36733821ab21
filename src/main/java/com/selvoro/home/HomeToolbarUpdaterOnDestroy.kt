/*
 * Refreshes the activity's toolbar user info whenever invoked as a callback.
 */
package com.selvoro.home

private class HomeToolbarUpdaterOnDestroy(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.updateToolbarUserInfo()
    }
}
