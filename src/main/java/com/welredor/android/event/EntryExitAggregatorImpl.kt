/*
 * Turns a flow of event batches into a running flow of entry/exit properties. Each batch is folded
 * event by event into the accumulated EntryExitAggregations, and every resulting state is mapped
 * to its properties.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import events.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

object EntryExitAggregatorImpl : EntryExitAggregator {

    override fun aggregate(
        eventAggregator: EventAggregator
    ): Flow<EventProperties> =
        eventAggregator.getEvents()
            .scan(EntryExitAggregations()) { state, events ->
                events.fold(state, ::applyEvent)
            }
            .map { it.properties }

    private fun applyEvent(
        aggregations: EntryExitAggregations,
        event: Event2
    ): EntryExitAggregations = aggregations.aggregateEvent(event)

    // Events without an integer "segment_number" leave the aggregations unchanged
    private fun EntryExitAggregations.aggregateEvent(event: Event2): EntryExitAggregations =
        when (event.name) {
            "SegmentEntry" ->
                (event.properties["segment_number"] as? Int)?.let { segmentNumber ->
                    entry(segmentNumber.toString()) ?: this
                } ?: this
            "SegmentExit" -> (event.properties["segment_number"] as? Int)?.let { segmentNumber ->
                exit(segmentNumber.toString()) ?: this
            } ?: this
            else -> this
        }
}
