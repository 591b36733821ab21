/*
 * Predicate accepting only cohort update actions, rejecting every other type.
 */
package com.welredor.android.debug

internal class FilterGetInstanceFilter5 : Function1<ActionButton, Boolean> {
    override fun invoke(action: ActionButton): Boolean = action is CohortUpdateAction
}
