/*
 * Moshi model for an image: a nullable File value plus nullable name and rightsHolder strings.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataImage(
    val file: File?,
    val name: String?,
    val rightsHolder: String?
)
