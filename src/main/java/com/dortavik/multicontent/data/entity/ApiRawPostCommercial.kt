/*
 * Maps the snake_case advertising keys of a post's JSON into properties through
 * kotlinx.serialization.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON decode to empty strings.
 */
@Serializable
data class ApiRawPostCommercial(
    @SerialName("ad_account_id")
    var adAccountId: String = "",
    @SerialName("ad_custom_data")
    var adCustomData: String = "",
    @SerialName("ad_unit")
    var adUnit: String = "",
    @SerialName("ad_cms_id")
    var adCms: String = ""
)
