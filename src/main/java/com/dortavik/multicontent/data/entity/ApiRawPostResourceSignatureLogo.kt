/*
 * Kotlinx-serializable logo with a caption, an image URL, a width and a height; any key left out
 * decodes as null.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceSignatureLogo(
    val caption: String? = null,
    val thumborUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
