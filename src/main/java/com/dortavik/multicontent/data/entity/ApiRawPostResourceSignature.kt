/*
 * Kotlinx-serializable signature holding a label, a URL and a nested logo; every field defaults to
 * null, so omitted keys decode as null.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceSignature(
    val label: String? = null,
    val url: String? = null,
    val logo: ApiRawPostResourceSignatureLogo? = null
)
