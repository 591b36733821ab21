package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class Editorial (
    @field:JsonField("url") val url: String? = null,
    @field:JsonField("label") val label: String? = null
)
