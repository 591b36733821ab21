/*
 * Turns a Retrofit response into Output: a successful call with a non-null body becomes Success,
 * and anything else becomes Failure with an error code.
 */
package com.dortavik.feedcore.data

import retrofit2.Response

sealed interface Output<out Response> {
    data class Success<Response>(
        val value: Response,
    ) : Output<Response>

    data class Failure(
        val error: HttpResponseErrorCode,
    ) : Output<Nothing>
}

fun <R> Response<R>.parseResponse(): Output<R> {
    val body = this.body()
    return if (this.isSuccessful && body != null) {
        Output.Success(body)
    } else {
        // A successful status with a null body, such as 204, maps to UNKNOWN instead of a
        // status-code lookup.
        if (this.isSuccessful && body == null) {
            Output.Failure(HttpResponseErrorCode.UNKNOWN)
        } else {
            Output.Failure(
                HttpResponseErrorCode.fromStatusCode(
                    this.code(),
                ),
            )
        }
    }
}
