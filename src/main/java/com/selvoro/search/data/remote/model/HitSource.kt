/*
 * Gson maps one search hit's stored fields from JSON by their SerializedName keys, so wire names
 * such as SizeOrDuration can differ from the Kotlin names. Only description is nullable.
 * pubeditorial is typed Any, so Gson fills it with whatever JSON shape arrives, such as a map,
 * list, string or Double.
 */
package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a missing key can leave a non-null property like title holding
 * null.
 */
data class HitSource(
    @SerializedName("SizeOrDuration")
    val sizeOrDuration: Int,
    @SerializedName("body")
    val body: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("issued")
    val issued: String,
    @SerializedName("modified")
    val modified: String,
    @SerializedName("program")
    val program: String,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("pubeditorial")
    val pubeditorial: Any,
    @SerializedName("serverThumbnail")
    val serverThumbnail: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("species")
    val species: String,
    @SerializedName("subscriberOnly")
    val subscriberOnly: Boolean,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
