/*
 * Groups the ad fields MultiContentAd has, minus identifier and status.
 */
package com.dortavik.multicontent.domain

data class StickyBannerData(
    val adAccountId: String,
    val adUnit: String,
    val customTargeting: HashMap<String, String>
)
