/*
 * Serializable label and value pair; both are nullable and have no defaults.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ReviewType(
    var label: String?,
    var value: String?,
)
