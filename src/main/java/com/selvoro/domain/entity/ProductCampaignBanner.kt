/*
 * Pairs a campaign banner's title with the URL of its image.
 */
package com.selvoro.domain.entity

data class ProductCampaignBanner(
    val title: String,
    val imageUrl: String
)
