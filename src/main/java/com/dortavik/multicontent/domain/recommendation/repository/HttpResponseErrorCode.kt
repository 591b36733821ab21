/*
 * Maps HTTP status codes onto a small error enum.
 */
package com.dortavik.multicontent.domain.recommendation.repository

enum class HttpResponseErrorCode(val code: Int) {

  UNKNOWN(0),
  INTERNAL_ERROR(500),
  NOT_FOUND(404);

  companion object {
    /**
     * Unlisted codes fall back, e.g. 503 matches nothing and returns UNKNOWN.
     */
    fun fromStatusCode(statusCode: Int): HttpResponseErrorCode =
        HttpResponseErrorCode.values().find { statusCode == it.code } ?: UNKNOWN
  }
}
