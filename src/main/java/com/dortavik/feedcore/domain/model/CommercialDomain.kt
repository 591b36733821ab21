/*
 * Ad settings from the feed hierarchy; defaults are empty, nulls allowed.
 */
package com.dortavik.feedcore.domain.model

data class CommercialDomain(
    val adAccountId: String? = "",
    val adCmsId: String? = "",
    val adCustomData: String? = "",
    val adUnit: String? = ""
)
