/*
 * Serializable block payload with its type string, optional partners text and required nested
 * fields.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataPartners(
    override val type: String,
    val partners: String? = null,
    val fields: ContentFields
) : ApiBlockData {

    /**
     * Serialized as the nested fields object; a missing code decodes as null.
     */
    @Serializable
    data class ContentFields(
        var code: String? = null
    )
}
