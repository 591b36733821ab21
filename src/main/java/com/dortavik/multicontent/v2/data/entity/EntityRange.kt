/*
 * Range record decoded by Moshi; any missing JSON field becomes null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntityRange(
    val offset: Int?,
    val length: Int?,
    val key: Int?
)
