/*
 * Models HTTP status codes as a sealed hierarchy: common codes map to singleton objects, and
 * fromCode falls back to UnknownStatus for any other number.
 */
package com.selvoro.video.player.http

sealed class HttpStatus(open val code: Int) {

    object Ok : HttpStatus(code = 200)
    object NoContent : HttpStatus(code = 204)

    object NotFound : HttpStatus(code = 404)

    object InternalServerError : HttpStatus(code = 500)
    object BadRequest : HttpStatus(code = 400)
    object Unauthorized : HttpStatus(code = 401)

    data class UnknownStatus(override val code: Int) : HttpStatus(code) {
        override fun toString(): String = "Unknown(code=$code)"
    }

    companion object {
        /**
         * For example, 204 yields NoContent while 302 yields UnknownStatus(302), whose toString
         * prints Unknown(code=302).
         */
        fun fromCode(code: Int): HttpStatus = when (code) {
            200 -> Ok
            204 -> NoContent
            404 -> NotFound
            500 -> InternalServerError
            400 -> BadRequest
            401 -> Unauthorized
            else -> UnknownStatus(code)
        }
    }
}
