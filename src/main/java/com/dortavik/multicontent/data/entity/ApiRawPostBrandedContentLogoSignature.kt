/*
 * Serializable logo record whose width, height and thumborUrl each default to null when absent
 * from the input.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostBrandedContentLogoSignature (
    val width : Int? = null,
    val height : Int? = null,
    val thumborUrl : String? = null
)
