/*
 * Predicate over debug actions that accepts every action it is given.
 */
package com.welredor.android.debug

internal class FilterGetInstanceFilter1 : Function1<ActionButton, Boolean> {
    override fun invoke(action: ActionButton): Boolean = true
}
