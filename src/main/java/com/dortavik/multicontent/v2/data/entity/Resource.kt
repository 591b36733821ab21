/*
 * Describes a content resource with body, authorship, media, source, signature, timestamps and
 * summary blocks, all nullable.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
    val bodyData: BodyData?,
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val creator: String?,
    val location: String?,
    val newsroom: String?,
    val author: Author?,
    val authors: List<Author>?,
    val featuredImage: File? = null,
    val externalSource: ExternalSource?,
    val signature: Signature?,
    val modified: String?,
    val issued: String?,
    val created: String?,
    val summaryBlocks: List<Block>? = emptyList(),
)
