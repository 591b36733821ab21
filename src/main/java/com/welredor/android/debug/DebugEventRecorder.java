package com.welredor.android.debug;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API. Each method takes a Continuation and returns an Object holding either the
 * result or the coroutine suspension marker.
 */
public interface DebugEventRecorder {
    Object saveEvents(List list, Continuation continuation);

    Object updateSessionEvents(String sessionId, List list, Continuation continuation);

    Object deleteEvents(List list, Continuation continuation);

    Object markEventsSent(List list, Continuation continuation);

    Object insertDebugEvent(String message, String insertAlias, Integer expiryDate, Date timestamp, Identification.InsertionResult result, Continuation continuation);

    Object insertResult(String message, String insertAlias, Integer expiryDate, DebugInsertionResult result, Continuation continuation);
}
