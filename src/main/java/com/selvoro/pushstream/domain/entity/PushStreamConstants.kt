/*
 * Groups shared request header, query, timeout, reconnect, buffering, date-format and logging-tag
 * constants in a companion object.
 */
package com.selvoro.pushstream.domain.entity

import java.time.format.DateTimeFormatter
import java.util.Locale

class PushStreamConstants {
    companion object {
        /**
         * Named for content type, but holds the Accept header name.
         */
        const val HEADER_CONTENT_TYPE_NAME = "Accept"
        const val HEADER_CONTENT_TYPE_VALUE_APPLICATION_JSON = "application/json; q=0.5"
        const val HEADER_CONTENT_TYPE_VALUE_TEXT_STREAM = "text/event-stream"

        const val QUERY_PARAM_TIMESTAMP = "_"
        const val QUERY_PARAM_TIME = "time"

        const val CONNECT_TIMEOUT_SECONDS = 5L
        const val WRITE_TIMEOUT_MINUTES = 10L
        const val READ_TIMEOUT_MINUTES = 10L

        const val DEFAULT_RECONNECT_TIME = 60_000L
        const val DEFAULT_BUFFER_DISPATCH_TIME = 2000L
        const val DEFAULT_MESSAGES_SENT_AFTER_MINUTES = 5L
        const val MAX_RECONNECT_TIMES = 3

        const val UTC_TIMEZONE_ID = "Etc/UTC"
        /**
         * Parses or prints English day and month abbreviations, 24-hour time and a localized
         * offset such as GMT or GMT+2.
         */
        val SERVER_DATEFORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern(
            "EEE',' dd MMM yyyy HH:mm:ss O",
            Locale.US
        )

        const val PUSHSTREAM_TAG = "PushStreamClient"
        const val PUSHSTREAM_BUFFER_TAG = "PushStreamBufferClient"
        /**
         * Literal text of an empty JSON object.
         */
        const val PUSHSTREAM_EMPTY_DATATEXT = "{}"
    }
}
