/*
 * Holds a header label and url, each decoded by a custom serializer, and exposes both as plain
 * strings.
 */
package com.dortavik.multicontent.data.entity

import com.dortavik.multicontent.core.serializer.ApiStringOrEmptySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostHeaderEditoria(
        @Serializable(with = ApiStringOrEmptySerializer::class)
        val label : ApiStringOrEmpty? = null,
        @Serializable(with = ApiStringOrEmptySerializer::class)
        val url : ApiStringOrEmpty? = null
) {

    /**
     * Null, or any variant but ApiStringOrEmptyString, yields an empty string; urlString follows
     * the same rule.
     */
    val labelString : String
        get() = (label as? ApiStringOrEmpty.ApiStringOrEmptyString)?.value ?: ""

    val urlString : String
        get() = (url as? ApiStringOrEmpty.ApiStringOrEmptyString)?.value ?: ""
}
