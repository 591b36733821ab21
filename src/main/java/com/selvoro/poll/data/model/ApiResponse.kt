/*
 * Pairs a response body with its status code and an optional message.
 */
package com.selvoro.poll.data.model

data class ApiResponse<T>(
    val body: T,
    val code: Int,
    val message: String? = null
)
