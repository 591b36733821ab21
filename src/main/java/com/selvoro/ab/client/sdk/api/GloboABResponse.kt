/*
 * Call outcome: Success carries data, and Error carries a nullable message.
 */
package com.selvoro.ab.client.sdk.api

sealed class GloboABResponse<out T> {
    data class Success<T>(val data: T): GloboABResponse<T>()
    data class Error(
        val message: String?
    ): GloboABResponse<Nothing>()
}
