/*
 * Parcelable match period: an id plus a mutable label and an optional abbreviation.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Period(
        var id: PeriodId,
        var label: String = "",
        val abbreviation: String? = ""
): Parcelable
