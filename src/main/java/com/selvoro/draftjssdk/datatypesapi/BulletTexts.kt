/*
 * Holds a text string with its id; both are required when deserializing.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class BulletTexts(
    var id: String,
    var text: String
)
