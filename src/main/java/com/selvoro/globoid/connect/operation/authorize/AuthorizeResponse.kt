/*
 * Deserialization target for authorize replies, and @Keep stops shrinking from renaming status.
 */
package com.selvoro.globoid.connect.operation.authorize

import androidx.annotation.Keep

@Keep
data class AuthorizeResponse(
    val status: String
)
