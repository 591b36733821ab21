package el

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import sse.EventSource
import sse.EventSourceListener

/**
 * Opens the request on an OkHttp client and reads its body as a text/event-stream: lines of
 * "field: value" build an event (id, event, data; "data" lines join with a new line) and a blank
 * line dispatches it to the listener. The end of the body closes the source.
 */
class RealEventSource(
    private val request: Request,
    private val listener: EventSourceListener
) : EventSource, Callback {

    private var call: Call? = null

    @Volatile
    private var canceled = false

    fun connect(client: OkHttpClient) {
        call = client.newCall(request).also { it.enqueue(this) }
    }

    override fun request(): Request = request

    override fun cancel() {
        canceled = true
        call?.cancel()
    }

    override fun onFailure(call: Call, e: IOException) {
        listener.onFailure(this, e, null)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = response.body
            val contentType = body?.contentType()
            if (!response.isSuccessful || body == null ||
                contentType?.type != "text" || contentType.subtype != "event-stream"
            ) {
                listener.onFailure(this, null, response)
                return
            }
            listener.onOpen(this, response)
            try {
                readEvents(body.source())
            } catch (e: IOException) {
                if (!canceled) listener.onFailure(this, e, response)
                return
            }
            listener.onClosed(this)
        }
    }

    private fun readEvents(source: okio.BufferedSource) {
        var id: String? = null
        var type: String? = null
        val data = StringBuilder()
        var hasData = false
        while (!canceled) {
            val line = source.readUtf8Line() ?: break
            if (line.isEmpty()) {
                if (hasData) listener.onEvent(this, id, type, data.toString())
                data.setLength(0)
                hasData = false
                type = null
                continue
            }
            if (line.startsWith(":")) continue
            val colon = line.indexOf(':')
            val field = if (colon < 0) line else line.substring(0, colon)
            var value = if (colon < 0) "" else line.substring(colon + 1)
            if (value.startsWith(" ")) value = value.substring(1)
            when (field) {
                "data" -> {
                    if (hasData) data.append('\n')
                    data.append(value)
                    hasData = true
                }
                "event" -> type = value
                "id" -> id = value
            }
        }
    }
}
