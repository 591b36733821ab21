package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults are empty strings rather than null, though every type still accepts null.
 */
data class CommercialApi(

    @field:JsonField("ad_account_id")
    val adAccountId: String? = "",

    @field:JsonField("ad_cms_id")
    val adCmsId: String? = "",

    @field:JsonField("ad_custom_data")
    val adCustomData: String? = "",

    @field:JsonField("ad_unit")
    val adUnit: String? = ""
)
