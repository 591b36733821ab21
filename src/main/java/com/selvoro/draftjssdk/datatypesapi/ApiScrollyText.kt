/*
 * Serializable record pairing an id string with its text.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiScrollyText(
    val id: String,
    val text: String
)
