/*
 * Pairs a parsed HttpStatus with the body text; isSuccessful holds for any 2xx code.
 */
package com.selvoro.video.player.http

data class HttpResponse(val status: HttpStatus, val body: String) {
    override fun toString(): String = "Response(status=$status, body=$body)"

    val isSuccessful: Boolean
        get() = status.code in 200..299
}
