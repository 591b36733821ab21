/*
 * Models the logo nested inside ApiRawExternalSource.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of these four keys is missing.
 */
@Serializable
data class ApiRawExternalSourceLogo(
    val caption: String,
    val thumborUrl: String,
    val width: Int,
    val height: Int
)
