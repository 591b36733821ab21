/*
 * Groups optional header and footer customizations, either of which may be absent.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customizations(
    @Json(name = "header")
    val header: Customization?,
    @Json(name = "footer")
    val footer: Customization?,

    )
