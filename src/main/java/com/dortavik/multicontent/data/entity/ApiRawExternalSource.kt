/*
 * Models an external source decoded with kotlinx.serialization; every property defaults to null,
 * so decoding succeeds when any key is missing.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawExternalSource(
    val name: String? = null,
    val url: String? = null,
    val logo: ApiRawExternalSourceLogo? = null,
    val trackingUrl: String? = null,
)
