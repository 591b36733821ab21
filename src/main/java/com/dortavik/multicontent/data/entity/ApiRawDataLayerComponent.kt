/*
 * Serializable wrapper with an optional video part that defaults to null when absent.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawDataLayerComponent(
    val video: ApiRawDataLayerComponentVideo? = null
)
