/*
 * Records one ad request as a debug action: the provider, the cohorts sent and when.
 */
package com.welredor.android.debug

import java.util.Date

data class AdRequestAction(
    val provider: String,
    val cohortsAttached: List<@JvmSuppressWildcards String>,
    override val time: Date
) : ActionButton {
    override fun toString(): String =
        "AdRequest(provider=$provider, cohortsAttached=$cohortsAttached, time=$time)"
}
