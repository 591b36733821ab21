/*
 * Moshi decodes this source record and its nested logo; missing fields become null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalSource(
    val name: String?,
    val url: String?,
    val logo: ExternalSourceLogo?,
    val trackingUrl: String?
)
