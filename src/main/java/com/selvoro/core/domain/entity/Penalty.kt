/*
 * Parcelable home and away penalty counts, both nullable and mutable.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Penalty (
    var home: Int?,
    var away: Int?
):Parcelable {
    companion object {
        /**
         * Starts both counts at zero rather than null.
         */
        fun emptyPenalty() = Penalty(0, 0)
    }
}
