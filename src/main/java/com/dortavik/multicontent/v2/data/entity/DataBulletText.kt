/*
 * Moshi model for one bullet text entry; both id and text may be null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataBulletText(
    val id: String?,
    val text: String?
)
