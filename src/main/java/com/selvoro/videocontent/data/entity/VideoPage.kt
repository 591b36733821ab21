package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only videoFeedTitle and the header label may be left out; every other field must be given.
 */
data class VideoPage(
    @b_2("header") val header: PageHeader,
    @b_2("commercial") val commercial: CommercialPage,
    @b_2("mainTitle") val mainTitle: String,
    @b_2("mainUrl") val mainUrl: String,
    @b_2("videoFeedTitle") val videoFeedTitle: String? = null
) {
    data class PageHeader(
        @b_2("url") val url: String,
        @b_2("label") val label: String? = null
    )

    data class CommercialPage(
        @b_2("adUnit") val adUnit: String,
        @b_2("adAccountId") val adAccountId: String,
        @b_2("adCmsId") val adCmsId: String
    )
}
