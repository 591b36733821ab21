/*
 * Converts stored RawEvent rows into engine Event models, one to one.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import db.EventMapper
import db.RawEvent

internal object RawEventListMapper : (List<RawEvent>) -> List<Event> {

    override fun invoke(events: List<RawEvent>): List<Event> {
        // Order and size are preserved, and an empty list gives an empty list.
        return events.map { EventMapper.toEvent(it) }
    }
}
