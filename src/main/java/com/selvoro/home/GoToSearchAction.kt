/*
 * Wraps the activity's search navigation as a no-argument function value.
 */
package com.selvoro.home

private class GoToSearchAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.goToSearch()
    }
}
