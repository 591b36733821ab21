package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every section defaults to null, so readers must handle any section being absent.
 */
data class FeedResponse(
    @field:JsonField("resource")
    val resource: Resource? = null,
    @field:JsonField("content_type")
    val contentType: ContentType? = null,
    @field:JsonField("data_layer")
    val dataLayer: DataLayer? = null,
    @field:JsonField("feed")
    val feed: Feed? = null,
    @field:JsonField("hierarchy")
    val hierarchy: Hierarchy? = null,
    @field:JsonField("header")
    val header: Header? = null
)
