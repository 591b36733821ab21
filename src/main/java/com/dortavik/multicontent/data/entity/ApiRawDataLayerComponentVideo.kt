/*
 * Serializable holder for an optional integer total that is null when the field is absent.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawDataLayerComponentVideo(
    val total: Int? = null
)
