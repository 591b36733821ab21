/*
 * Queue contract: enqueue an InternalEvent with a static flag and a callback; takeBatch returns a
 * list of events for a requested batch size.
 */
package com.selvoro.horizonclient.bus;

import com.selvoro.horizonclient.model.InternalEvent;

import java.util.List;

public interface EventQueue {
    void enqueue(InternalEvent event, boolean isStatic, EventCallback eventCallback);

    List<InternalEvent> takeBatch(int batchSize);
}
