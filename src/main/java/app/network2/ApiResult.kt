/*
 * Holds either a decoded response value or an error code taken from the HTTP response.
 */
package app.network2

import com.selvoro.rentenex.network.feed.errors.HttpResponseErrorCode

sealed interface ApiResult<out T> {
    data class Success<T>(val value: T): ApiResult<T>
    data class Failure(val error : HttpResponseErrorCode): ApiResult<Nothing>
}
