/*
 * Serializable post context whose primary color value may be null.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceContext(
    @SerialName("color_primary") val colorPrimary: String?,
)
