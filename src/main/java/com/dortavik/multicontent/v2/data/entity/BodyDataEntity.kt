/*
 * An entity held in BodyData's entity map, with a type and data.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyDataEntity(
    val type: String?,
    val data: BodyDataEntityData?
)
