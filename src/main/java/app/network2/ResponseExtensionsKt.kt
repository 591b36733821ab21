/*
 * Turns a Retrofit response into an ApiResult so callers can branch on success or error code.
 */
package app.network2

import com.selvoro.rentenex.network.feed.errors.HttpResponseErrorCode

import retrofit2.Response

fun <T> Response<T>.toApiResult(): ApiResult<T> {
    val body = body()
    return when {
        isSuccessful && body != null -> ApiResult.Success(
            body
        )
        // A successful response with no body, such as a 204, is still reported as a failure with
        // UNKNOWN.
        isSuccessful && body == null -> ApiResult.Failure(
            HttpResponseErrorCode.UNKNOWN
        )
        else -> ApiResult.Failure(HttpResponseErrorCode.fromCode(code()))
    }
}
