/*
 * Suspending sink for debug data: tracked and published events, session event ids, sent markers
 * and insertion results.
 */
package com.welredor.android.debug;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method is the Java form of a Kotlin suspend function returning Unit, so it takes a
 * Continuation and returns Object.
 */
public interface DebugEventRecorder {
    Object onEventsTracked(List<EventTracked> list, Continuation<? super Unit> continuation);

    Object updateSessionEvents(String sessionId, List<String> list, Continuation<? super Unit> continuation);

    Object onEventsPublished(List<EventPublished> list, Continuation<? super Unit> continuation);

    Object markEventsSent(List<String> list, Continuation<? super Unit> continuation);

    Object insertDebugEvent(String message, String insertAlias, Integer expiryDate, Date timestamp, Identification.InsertionResult result, Continuation<? super Unit> continuation);

    Object insertResult(String message, String insertAlias, Integer expiryDate, DebugInsertionResult result, Continuation<? super Unit> continuation);
}
