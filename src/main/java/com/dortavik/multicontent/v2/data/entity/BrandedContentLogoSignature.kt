/*
 * Size and image url of one logo signature, all nullable.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandedContentLogoSignature(
    val width: Int?,
    val height: Int?,
    val thumborUrl: String?
)
