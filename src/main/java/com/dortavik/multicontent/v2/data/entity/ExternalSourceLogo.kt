/*
 * Logo record decoded by Moshi; absent JSON fields become null, with no defaults.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalSourceLogo(
    val caption: String?,
    val thumborUrl: String?,
    val width: Int?,
    val height: Int?
)
