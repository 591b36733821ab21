/*
 * Holds a single required html string, decoded with kotlinx.serialization.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiEmbedContentExtras(
    val html: String
)
