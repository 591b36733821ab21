/*
 * Describes a video page JSON payload mapped by Gson: a header link with an optional label, ad
 * identifiers grouped in a nested type, a main title and URL, and an optional feed title.
 */
package com.selvoro.videocontent.data.entity

import com.google.gson.annotations.SerializedName

data class VideoPage(
    @SerializedName("header") val header: PageHeader,
    @SerializedName("commercial") val commercial: CommercialPage,
    @SerializedName("mainTitle") val mainTitle: String,
    @SerializedName("mainUrl") val mainUrl: String,
    @SerializedName("videoFeedTitle") val videoFeedTitle: String? = null
) {
    data class PageHeader(
        @SerializedName("url") val url: String,
        @SerializedName("label") val label: String? = null
    )

    data class CommercialPage(
        @SerializedName("adUnit") val adUnit: String,
        @SerializedName("adAccountId") val adAccountId: String,
        @SerializedName("adCmsId") val adCmsId: String
    )
}
