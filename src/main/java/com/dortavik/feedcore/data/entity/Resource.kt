/*
 * Minimal Gson-mapped holder for an optional title string from JSON.
 */
package com.dortavik.feedcore.data.entity

import com.google.gson.annotations.SerializedName

data class Resource(
    @SerializedName("title")
    val title: String? = null,
)
