/*
 * Records a cohort update as a debug action, holding the cohorts current at that time.
 */
package com.welredor.android.debug

import java.util.Date

data class CohortUpdateAction(
    val currentCohorts: List<String>,
    override val time: Date
) : ActionButton {
    override fun toString(): String =
        "CohortUpdate(currentCohorts=$currentCohorts, time=$time)"
}
