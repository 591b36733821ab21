/*
 * Serializable span from offset for length, carrying a style name string.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawInlineStyleRange(
    val offset: Int,
    val length: Int,
    val style: String,
)
