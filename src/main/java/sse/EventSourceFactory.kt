/*
 * Builds OkHttp EventSource factories whose sources begin connecting through the given client as
 * soon as they are created.
 */
package sse

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

object EventSourceFactory {

    @JvmStatic
    fun createFactory(client: OkHttpClient): EventSource.Factory {
        return object : EventSource.Factory {
            override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
                var request = request
                val accept = request.header("Accept")
                // An Accept header set by the caller is kept; only a missing one is set to
                // text/event-stream.
                if (accept == null) {
                    request = request.newBuilder()
                            .addHeader("Accept", "text/event-stream")
                            .build()
                }
                val eventSource = RealEventSource(request, listener)
                // Connects before returning, so the caller receives a source that is already under
                // way and need not start it.
                eventSource.connect(client)
                return eventSource
            }
        }
    }
}
