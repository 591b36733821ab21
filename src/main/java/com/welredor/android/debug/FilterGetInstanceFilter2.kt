/*
 * Predicate accepting only tracked or published event actions, rejecting others.
 */
package com.welredor.android.debug

internal class FilterGetInstanceFilter2 : Function1<ActionButton, Boolean> {
    override fun invoke(action: ActionButton): Boolean = action is EventTracked || action is EventPublished
}
