/*
 * Decodes the response to beginning a vote. Voter id, captcha and session are required, and
 * retention may be absent.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteBeginResult(
    @Json(name = "voterId") val voterId: String,
    @Json(name = "captcha") val captcha: Captcha,
    @Json(name = "session") val session: String,
    @Json(name = "retention") val retention: Retention?,
)
