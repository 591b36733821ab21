/*
 * Gson model for a featured content item. Every field is nullable, and score and thumbnail are
 * typed Any?, so they keep whatever JSON shape arrives.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class FeatureContentResponse(
    @SerializedName("publisher") val publisher: String?,
    @SerializedName("product") val product: String?,
    @SerializedName("parent") val parent: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("score") val score: Any?,
    @SerializedName("thumbnail") val thumbnail: Any?
)
