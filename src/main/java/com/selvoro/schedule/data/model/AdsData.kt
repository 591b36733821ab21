/*
 * Ad parameters for a transmission, all held as non-null strings.
 */
package com.selvoro.schedule.data.model

data class AdsData(
    val adAccountId: String,
    val adCmsId: String,
    val adCustomData: String,
    val adUnit: String
)
