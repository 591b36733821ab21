/*
 * A request outcome: either a typed success value or an HTTP error code.
 */
package com.dortavik.multicontent.domain.recommendation.repository

sealed interface Output<out Response> {
  data class Success<Response>(val value: Response) : Output<Response>
  data class Failure(val error: HttpResponseErrorCode) : Output<Nothing>
}
