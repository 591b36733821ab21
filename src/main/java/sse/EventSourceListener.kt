/*
 * Defines a listener base class whose four callbacks do nothing by default, so subclasses override
 * only the ones they need.
 */
package sse

import okhttp3.Response
import okhttp3.sse.EventSource

/**
 * Listener of Events emitted by an EventSource.
 */
abstract class EventSourceListener {
    open fun onOpen(eventSource: EventSource, response: Response) {}

    open fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {}

    open fun onClosed(eventSource: EventSource) {}

    open fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {}
}
