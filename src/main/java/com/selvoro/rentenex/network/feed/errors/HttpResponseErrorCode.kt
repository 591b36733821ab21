/*
 * Maps an HTTP status integer to a known error code, falling back to UNKNOWN.
 */
package com.selvoro.rentenex.network.feed.errors

enum class HttpResponseErrorCode(val code: Int) {
    UNKNOWN(0),
    INTERNAL_ERROR(500),
    NOT_FOUND(404);

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull {
            it.code == code
        } ?: UNKNOWN
    }
}
