package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * score and thumbnail are typed Any?, so callers must check their runtime type.
 */
data class FeatureContentResponse(
    @JsonField("publisher") val publisher: String?,
    @JsonField("product") val product: String?,
    @JsonField("parent") val parent: String?,
    @JsonField("title") val title: String?,
    @JsonField("url") val url: String?,
    @JsonField("score") val score: Any?,
    @JsonField("thumbnail") val thumbnail: Any?
)
