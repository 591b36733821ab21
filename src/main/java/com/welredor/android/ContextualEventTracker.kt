package com.welredor.android

import com.welredor.android.event.api.model.ClientInfo

/** Tracks an event with the client and view it happened in. */
interface ContextualEventTracker {
    fun track(
        eventName: String,
        properties: EventProperties?,
        clientInfo: ClientInfo,
        viewId: String?,
        eventType: EventType,
    )
}
