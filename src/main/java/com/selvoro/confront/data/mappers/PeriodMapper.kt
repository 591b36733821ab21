/*
 * Converts the period from either a live-events query or a transmission fragment into the core
 * Period through one shared builder, so both sources map the same way.
 */
package com.selvoro.confront.data.mappers

import com.apollographql.apollo.confront.data.LiveConfrontEventsQuery
import com.apollographql.apollo.confront.data.fragment.TransmissionFragment
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId

class PeriodMapper {

    fun transformPeriod(period: LiveConfrontEventsQuery.Period): Period =
        makePeriod(period.id, period.label, period.abbreviation)

    fun transformPeriod(period: TransmissionFragment.Period): Period =
        makePeriod(period.id, period.label, period.abbreviation)

    /**
     * A null or empty id maps to PeriodId.UNKNOWN; any other id is looked up by name with valueOf,
     * so it must match a PeriodId constant exactly. A null label becomes an empty string, while
     * abbreviation stays nullable.
     */
    private fun makePeriod(id: String?, label: String?, abbreviation: String?): Period {
        if (id.isNullOrEmpty()) {
            return Period(
                id = PeriodId.UNKNOWN,
                label = label.orEmpty(),
                abbreviation = abbreviation
            )
        }

        return Period(
            id = PeriodId.valueOf(id),
            label = label.orEmpty(),
            abbreviation = abbreviation
        )
    }
}
