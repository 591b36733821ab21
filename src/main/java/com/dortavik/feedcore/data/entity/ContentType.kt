/*
 * Holds an optional name and custom name, mapped from JSON by Gson.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class ContentType(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("customName")
    val customName: String? = null
)
