/*
 * Describes one decoded content record with Moshi: the generated adapter reads each JSON key into
 * the property of the same name, and nests Configuration, Media, Seo, Status and RawOption values.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only context, description, headline and media accept null or absence. Any other field that is
 * missing or null makes the generated adapter throw. Published, created and modified stay as raw
 * strings and are not parsed here.
 */
@JsonClass(generateAdapter = true)
data class Resource(
    @Json(name = "brandedContent")
    val brandedContent: Boolean,
    @Json(name = "category")
    val category: String,
    @Json(name = "configuration")
    val configuration: Configuration,
    @Json(name = "contentType")
    val contentType: String,
    @Json(name = "context")
    val context: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "headline")
    val headline: String?,
    @Json(name = "media")
    val media: Media?,
    @Json(name = "optionsMediaType")
    val optionsMediaType: String,
    @Json(name = "published")
    val published: String,
    @Json(name = "restrictedAccess")
    val restrictedAccess: Boolean,
    @Json(name = "schemaVersion")
    val schemaVersion: Int,
    @Json(name = "seo")
    val seo: Seo,
    @Json(name = "slug")
    val slug: String,
    @Json(name = "status")
    val status: Status,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "created")
    val created: String,
    @Json(name = "modified")
    val modified: String,
    @Json(name = "versionId")
    val versionId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "tenantId")
    val tenantId: String,
    @Json(name = "categoryBranch")
    val categoryBranch: List<String>,
    @Json(name = "options")
    val options: List<RawOption>
)
