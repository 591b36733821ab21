package com.selvoro.alrotor.player.shared.api

/**
 * Sealed class for Api responses. Enables errors and success data encapsulation.
 */
sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()
    /**
     * Typed Response<Nothing>, so one Error fits any Response<T>.
     */
    data class Error(val message: String?) : Response<Nothing>()
}
