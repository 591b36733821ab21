package app.event

import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.engine.model.Event

/**
 * Drops id, userId, segments and welredorId; time becomes a DateAdapter string.
 */
internal fun EventEntity.toEvent(): Event =
    Event(
        name,
        properties,
        DateAdapter.toDateString(time),
        sessionId,
        visitId
    )
