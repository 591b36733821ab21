/*
 * Holds optional label, url and logo; absent JSON keys become null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Signature(
    val label: String? = null,
    val url: String? = null,
    val logo: ExternalSourceLogo? = null,
)
