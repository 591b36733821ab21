/*
 * Turns a Retrofit response into Output: a 2xx with a body succeeds, a 2xx without one, such as
 * 204, fails as UNKNOWN, and anything else maps its status code.
 */
@file:JvmName("OutputKt")

package com.dortavik.multicontent.domain.recommendation.repository

import retrofit2.Response

fun <R> Response<R>.parseResponse(): Output<R> =
    this.run {
      val body = body()
      when {
        isSuccessful && body != null -> Output.Success(body)
        isSuccessful && body == null -> Output.Failure(HttpResponseErrorCode.UNKNOWN)
        else -> Output.Failure(HttpResponseErrorCode.fromStatusCode(code()))
      }
    }
