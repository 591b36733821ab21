/*
 * Moshi maps the authentication flag, which is false when the JSON omits it.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Authentication(
    val enabled: Boolean = false
)
