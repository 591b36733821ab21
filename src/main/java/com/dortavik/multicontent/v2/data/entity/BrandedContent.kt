/*
 * Branded-content details decoded by Moshi, with every field nullable, including the logo.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandedContent(
    val sitePage: String?,
    val adUnit: String?,
    val name: String?,
    val url: String?,
    val logo: BrandedContentLogo?
)
