/*
 * Holds one raw post record decoded with kotlinx.serialization, keeping its body data, text
 * fields, authors, external source, signature, modified, issued and created strings, and summary
 * blocks in one immutable value.
 */
package com.dortavik.multicontent.data.entity

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiRawFile
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import com.dortavik.multicontent.core.serializer.ApiStringOrEmptySerializer
import kotlinx.serialization.Serializable

/**
 * Only authors, featuredImage and summaryBlocks have defaults, so only they may be absent from the
 * input; every other property is required. Subtitle, location and newsroom are read through
 * ApiStringOrEmptySerializer.
 */
@Serializable
data class ApiRawPostResource(
    val bodyData: ApiRawPostResourceBodyData,
    val id: String,
    val title: String,
    @Serializable(with = ApiStringOrEmptySerializer::class)
    val subtitle: ApiStringOrEmpty,
    val creator: String,
    @Serializable(with = ApiStringOrEmptySerializer::class)
    val location: ApiStringOrEmpty,
    @Serializable(with = ApiStringOrEmptySerializer::class)
    val newsroom: ApiStringOrEmpty,
    val author: ApiRawPostResourceAuthor,
    val authors: List<ApiRawPostResourceAuthor>? = null,
    val featuredImage: ApiRawFile? = null,
    val externalSource: ApiRawExternalSource,
    val signature: ApiRawPostResourceSignature,
    val modified: String,
    val issued: String,
    val created: String,
    val summaryBlocks: List<ApiBlock> = listOf(),
    val slug: String
)
