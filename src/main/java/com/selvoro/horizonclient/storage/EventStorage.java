package com.selvoro.horizonclient.storage;

import com.selvoro.horizonclient.bus.EventCallback;
import com.selvoro.horizonclient.model.InternalEvent;

import java.util.List;

/**
 * Stores events on the device
 */
public interface EventStorage {

    /**
     * Stores an array of InternalEvent
     * @param callback called after saving
     */
    void saveEvents(InternalEvent[] events, boolean singleTransaction, EventCallback callback);

    /**
     * Return total amount of events
     * @return total amount of events
     */
    int countEvents(boolean urgent);

    /**
     * Return a page of events
     * @return a list of events
     */
    List<InternalEvent> loadEvents(int pageSize, boolean urgent);

    /**
     * Return true if there is at least one upload pending
     * @return true if there is at least one upload pending
     */
    boolean isUploadPending(boolean urgent);

    /**
     * Default argument support for saveEvents: bit 4 of the mask drops the callback.
     */
    abstract class DefaultImpls {
        /**
         * Helper used when the caller leaves out default arguments of saveEvents; mask marks which
         * arguments took their default.
         */
        public static void saveEvents$default(EventStorage storage, InternalEvent[] events, boolean singleTransaction, EventCallback callback, int mask, Object superCall) {
            // Any non-null superCall is rejected, so this helper never serves a super call.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveEvents");
            }
            // Only the value 4 in mask is tested; other bits leave the callback as passed.
            // Example: mask 4 registers with a null callback.
            storage.saveEvents(events, singleTransaction, (mask & 4) != 0 ? null : callback);
        }
    }
}
