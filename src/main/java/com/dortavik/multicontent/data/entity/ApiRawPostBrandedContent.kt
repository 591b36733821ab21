/*
 * Holds a post's branded-content block for kotlinx.serialization, reading sitePage and adUnit
 * through ApiStringOrEmptySerializer.
 */
package com.dortavik.multicontent.data.entity

import com.dortavik.multicontent.core.serializer.ApiStringOrEmptySerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key may be missing from the input.
 */
@Serializable
data class ApiRawPostBrandedContent(
    @Serializable(with = ApiStringOrEmptySerializer::class)
    val sitePage: ApiStringOrEmpty? = null,
    @Serializable(with = ApiStringOrEmptySerializer::class)
    val adUnit: ApiStringOrEmpty? = null,
    val name: String? = null,
    val url: String? = null,
    val logo: ApiRawPostBrandedContentLogo? = null,
)
