package com.selvoro.search.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only description may be null; every other field is non-null. pubeditorial is typed Any, so this
 * class does not fix its shape.
 */
data class HitSource(
    @b_2("SizeOrDuration")
    val sizeOrDuration: Int,
    @b_2("body")
    val body: String,
    @b_2("description")
    val description: String?,
    @b_2("issued")
    val issued: String,
    @b_2("modified")
    val modified: String,
    @b_2("program")
    val program: String,
    @b_2("publisher")
    val publisher: String,
    @b_2("pubeditorial")
    val pubeditorial: Any,
    @b_2("serverThumbnail")
    val serverThumbnail: String,
    @b_2("site")
    val site: String,
    @b_2("species")
    val species: String,
    @b_2("subscriberOnly")
    val subscriberOnly: Boolean,
    @b_2("thumbnail")
    val thumbnail: String,
    @b_2("title")
    val title: String,
    @b_2("url")
    val url: String
)
