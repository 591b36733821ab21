/*
 * Gson model for one search hit, read from the keys _id, _score and _source.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

data class Hit(
    @SerializedName("_id") val id: String,
    @SerializedName("_score") val score: Double,
    @SerializedName("_source") val source: HitSource
)
