/*
 * Wraps the activity's settings navigation as a no-argument function value.
 */
package com.selvoro.home

private class GoToSettingsAction(private val activity: HomeActivity) : () -> Unit {

    override fun invoke() {
        activity.goToSettings()
    }
}
