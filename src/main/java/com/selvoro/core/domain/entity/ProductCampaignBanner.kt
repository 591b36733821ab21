/*
 * Holds a campaign banner's title and image URL as immutable values.
 */
package com.selvoro.core.domain.entity

data class ProductCampaignBanner(
    val title: String,
    val imageUrl: String
)
