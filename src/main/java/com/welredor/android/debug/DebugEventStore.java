/*
 * Implements both the debug recorder and the status source without storing anything. Every
 * recording method returns Unit at once, and observeStatus hands out one shared empty Flow.
 */
package com.welredor.android.debug;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

public final class DebugEventStore implements DebugEventRecorder, DebugStatusSource {

    /**
     * Created once and returned by each observeStatus call; it completes without emitting, so
     * collectors never receive a status list.
     */
    private final Flow status = FlowKt.emptyFlow();

    /**
     * Returning Unit directly means the suspend call finishes without suspending; the same holds
     * for each recording method below.
     */
    @Override
    public Object onEventsTracked(List list, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object updateSessionEvents(String sessionId, List list, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object onEventsPublished(List list, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object markEventsSent(List list, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object insertDebugEvent(String message, String insertAlias, Integer expiryDate, Date timestamp, Identification.InsertionResult result, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object insertResult(String message, String insertAlias, Integer expiryDate, DebugInsertionResult result, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Flow observeStatus() {
        return this.status;
    }
}
