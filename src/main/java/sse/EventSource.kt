package sse

import okhttp3.Request

/**
 * A server-sent events stream opened for one request; cancel closes it.
 */
interface EventSource {
    fun request(): Request

    fun cancel()

    interface Factory {
        fun newEventSource(request: Request, listener: EventSourceListener): EventSource
    }
}
