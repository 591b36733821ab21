/*
 * Moshi-decoded holder of four ad-related strings, each read from a snake_case JSON key.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty string, so an absent key decodes as empty rather than failing.
 */
@JsonClass(generateAdapter = true)
data class Commercial(
    @Json(name = "ad_custom_id")
    var adAccountId: String = "",

    @Json(name ="ad_custom_data")
    var adCustomData: String = "",

    @Json(name = "ad_unit")
    var adUnit: String = "",

    @Json(name = "ad_cms_id")
    var adCms : String = ""
)
