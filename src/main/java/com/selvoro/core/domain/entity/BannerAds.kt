/*
 * Holds optional banner ad values; every field defaults to null.
 */
package com.selvoro.core.domain.entity

data class BannerAds(
    val adAccountId: String? = null,
    val adCmsId: String? = null,
    val adCustomData: String? = null,
    val adUnit: String? = null
)
