/*
 * Carries three color strings that Gson reads from the terciaria, secundaria and primaria keys.
 */
package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

data class ColorsDto(
    @SerializedName("terciaria") val tertiary: String? = null,
    @SerializedName("secundaria") val secondary: String? = null,
    @SerializedName("primaria") val primary: String? = null
)
