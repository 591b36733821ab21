/*
 * Bundles decoded settings for advertising, results, voting limits, SEO and glive.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only glive may be missing; if any other key is absent, decoding fails.
 */
@JsonClass(generateAdapter = true)
data class Configuration(
    @Json(name = "advertising") val advertising: Boolean,
    @Json(name = "glive") val glive: Glive? = null,
    @Json(name = "result") val result: RawResult,
    @Json(name = "votingLimit") val votingLimit: VotingLimit,
    @Json(name = "seo") val seo: Seo,
)
