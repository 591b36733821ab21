/*
 * Holds the date block of the watch response, filled by Gson from the JSON keys named in each
 * SerializedName annotation.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class WatchDateDto(
        @SerializedName("selected_date") val selectedDate: String? = null,
        @SerializedName("dia") val day: Int? = null,
        @SerializedName("mes") val month: Int? = null,
        @SerializedName("ano") val year: Int? = null,
        @SerializedName("mes_extenso") val monthComplete: String? = null
)
