/*
 * Moshi maps the service id, which is 0 when the JSON omits it.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Authorization(
    val serviceId: Int = 0
)
