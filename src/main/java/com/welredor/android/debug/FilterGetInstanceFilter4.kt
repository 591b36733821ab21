/*
 * Predicate accepting only ad request actions, rejecting every other type.
 */
package com.welredor.android.debug

internal class FilterGetInstanceFilter4 : Function1<ActionButton, Boolean> {
    override fun invoke(action: ActionButton): Boolean = action is AdRequestAction
}
