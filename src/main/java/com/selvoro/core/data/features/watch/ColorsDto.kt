/*
 * Gson model of three color strings read from the keys "primaria", "secundaria" and "terciaria";
 * every field defaults to null when its key is absent.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class ColorsDto(
    @SerializedName("terciaria")
    val tertiary: String? = null,

    @SerializedName("secundaria")
    val secondary: String? = null,

    @SerializedName("primaria")
    val primary: String? = null
)
