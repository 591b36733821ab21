/*
 * Moshi model for a link with nullable id, text and url.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * errorLink is a nullable Boolean, so an absent key decodes to null, not false.
 */
@JsonClass(generateAdapter = true)
data class DataLinks(
    val id: String?,
    val text: String?,
    val url: String?,
    val errorLink: Boolean?
)
