package com.selvoro.globoid.connect.oauth

import com.selvoro.globoid.connect.oauth.exception.InvalidGrantException

/**
 * An error answered by the OAuth server, as named by its "error" field.
 */
open class OAuthError(
    val error: String?,
    val errorDescription: String? = null
) : Exception(errorDescription ?: error) {

    companion object {
        private const val INVALID_GRANT = "invalid_grant"

        fun handling(error: String?, errorDescription: String? = null): Throwable = when (error) {
            INVALID_GRANT -> InvalidGrantException()
            else -> OAuthError(error, errorDescription)
        }
    }
}
