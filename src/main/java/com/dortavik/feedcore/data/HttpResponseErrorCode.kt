/*
 * Maps HTTP status codes to known errors by scanning the entries. Unlisted codes fall back to
 * UNKNOWN: 404 gives NOT_FOUND, while 403 gives UNKNOWN.
 */
package com.dortavik.feedcore.data

enum class HttpResponseErrorCode(val code: Int) {
    UNKNOWN(0),
    INTERNAL_ERROR(500),
    NOT_FOUND(404);

    companion object {
        fun fromStatusCode(statusCode: Int): HttpResponseErrorCode {
            for (code in values()) {
                if (statusCode == code.code) {
                    return code
                }
            }
            return UNKNOWN
        }
    }
}
