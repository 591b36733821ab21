/*
 * Author entry read by Moshi; profile defaults to null when the key is absent.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    val name: String?,
    val type: String?,
    val profile: AuthorProfile? = null
)
