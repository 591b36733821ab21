/*
 * Gson model for an optional url and label; missing keys leave null.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class Editorial (
    @field:SerializedName("url") val url: String? = null,
    @field:SerializedName("label") val label: String? = null
)
