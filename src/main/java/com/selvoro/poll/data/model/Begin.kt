/*
 * Moshi maps the begin data: voterId, captcha and session are required, while retention may be
 * null.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Begin(
    @Json(name = "voterId") val voterId : String,
    @Json(name = "captcha") val captcha : Captcha,
    @Json(name = "session") val session: String,
    @Json(name = "retention") val retention: Retention?
)
