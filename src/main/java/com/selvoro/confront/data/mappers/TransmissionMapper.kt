/*
 * Converts the transmission fragment into the domain Transmission. A null fragment gives null, and
 * the period is mapped only when present.
 */
package com.selvoro.confront.data.mappers

import com.apollographql.apollo.confront.data.fragment.TransmissionFragment
import com.selvoro.confront.domain.entity.BroadcastStatus
import com.selvoro.confront.domain.entity.Transmission

/**
 * Maps the match's transmission fragment; a match without one has no transmission.
 */
class TransmissionMapper {

    fun transform(fragment: TransmissionFragment?): Transmission? =
        fragment?.let {
            // The broadcast status is read without null checks, so it must be present in the
            // fragment. The url passes through as given.
            Transmission(
                id = it.id,
                broadcastStatus = BroadcastStatus(id = it.broadcastStatus.id, label = it.broadcastStatus.label),
                period = it.period?.let { period -> PeriodMapper().transformPeriod(period) },
                url = it.url
            )
        }
}
