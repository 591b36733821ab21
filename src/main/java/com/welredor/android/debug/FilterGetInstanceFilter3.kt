/*
 * Predicate accepting only identification actions and published identity results.
 */
package com.welredor.android.debug

internal class FilterGetInstanceFilter3 : Function1<ActionButton, Boolean> {
    override fun invoke(action: ActionButton): Boolean = action is Identification || action is IdentityPublished
}
