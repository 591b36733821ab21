/*
 * Color settings decoded by Moshi, with hiperlinkColor kept as a nullable string.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Colors(
    val hiperlinkColor: String?
)
