/*
 * Declares coroutine-style operations to store, list and delete EventRecord rows by id; each
 * returns Object and delivers its result through the Continuation.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import tracking.EventRecord;

public interface EventDao {
    Object deleteEventsByIds(List<String> list, Continuation<? super kotlin.Unit> continuation);

    Object getAllEvents(Continuation<? super List<EventRecord>> continuation);

    Object insertEvents(List<EventRecord> list, Continuation<? super kotlin.Unit> continuation);
}
