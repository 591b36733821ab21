package com.welredor.android

/** How an event reaches the collector: SERVER_SIDE events are sent as they are, not aggregated. */
enum class EventType {
    SERVER_SIDE
}
