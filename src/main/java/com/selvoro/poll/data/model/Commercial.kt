/*
 * Describes one ad-placement record decoded from JSON by a Moshi-generated adapter, where each
 * @Json name maps a wire key to the property beside it.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties without defaults must be present and non-null in the JSON, or decoding fails
 * with a JsonDataException; gptSync falls back to false only when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class Commercial(
    @Json(name = "category") val category: String,
    @Json(name = "complemento_ad_unit") val adUnitComplement: String,
    @Json(name = "created") val created: String,
    @Json(name = "createdBy") val createdBy: String?,
    @Json(name = "id") val id: String,
    @Json(name = "modified") val modified: String,
    @Json(name = "placement_id") val placementId: String?,
    @Json(name = "tenantId") val tenantId: String,
    @Json(name = "versionId") val versionId: String,
    @Json(name = "zone_id") val zoneId: String?,
    @Json(name = "ad_account_id") val adAccountId: String?,
    @Json(name = "ad_cms_id") val adCmsId: String?,
    @Json(name = "ad_custom_data") val adCustomData: String?,
    @Json(name = "ad_unit") val adUnit: String?,
    @Json(name = "agregador_de_audiencia") val audienceAggregator: String?,
    @Json(name = "gpt_sync") val gptSync: Boolean = false,
    @Json(name = "site_page") val sitePage: String?,
    @Json(name = "tag_manager") val tagManager: String?,
)
