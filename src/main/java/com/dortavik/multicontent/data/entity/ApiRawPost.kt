/*
 * Models one raw post for kotlinx.serialization, gathering its nested sections into a single
 * value.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the input; SerialName maps the snake_case
 * keys, and only colors accepts null.
 */
@Serializable
data class ApiRawPost(
    val colors: ApiRawPostColors?,
    val resource: ApiRawPostResource,
    val header: ApiRawPostHeader,
    val commercial: ApiRawPostCommercial,
    @SerialName("data_layer")
    val dataLayer: ApiRawPostDataLayer,
    @SerialName("branded_content")
    val brandedContent: ApiRawPostBrandedContent,
    @SerialName("utag_data")
    val utagData: ApiRawPostUtagData
)
