/*
 * Holds the top and bottom signature logos of branded content, read from snake_case keys.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class ApiRawPostBrandedContentLogo(
    @SerialName("signature_top")
    val signatureTop: ApiRawPostBrandedContentLogoSignature,
    @SerialName("signature_bottom")
    val signatureBottom: ApiRawPostBrandedContentLogoSignature
)
