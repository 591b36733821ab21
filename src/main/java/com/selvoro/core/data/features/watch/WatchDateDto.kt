package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so callers must handle absence.
 */
data class WatchDateDto(
        @b_2("selected_date") val selectedDate: String? = null,
        @b_2("dia") val day: Int? = null,
        @b_2("mes") val month: Int? = null,
        @b_2("ano") val year: Int? = null,
        @b_2("mes_extenso") val monthComplete: String? = null
)
