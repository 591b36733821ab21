/*
 * Holds four ad strings that Gson maps from snake_case keys; each defaults to empty but is
 * nullable, so callers must handle null.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class CommercialApi(

    @field:SerializedName("ad_account_id")
    val adAccountId: String? = "",

    @field:SerializedName("ad_cms_id")
    val adCmsId: String? = "",

    @field:SerializedName("ad_custom_data")
    val adCustomData: String? = "",

    @field:SerializedName("ad_unit")
    val adUnit: String? = ""
)
