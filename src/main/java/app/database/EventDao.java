package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import tracking.EventRecord;

/**
 * Each method takes a Continuation and returns Object, following the coroutine calling convention.
 */
public interface EventDao {
    Object deleteEventsByIds(List<String> list, Continuation continuation);

    Object getAllEvents(Continuation continuation);

    Object insertEvents(List<EventRecord> list, Continuation continuation);
}
