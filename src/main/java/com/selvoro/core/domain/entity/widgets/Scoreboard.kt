/*
 * Parcelable match score where goals default to zero and penalty counts stay null unless set.
 */
package com.selvoro.core.domain.entity.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scoreboard(
    val home: Int = 0,
    val away: Int = 0,
    val penaltyHome: Int? = null,
    val penaltyAway: Int? = null
) : Parcelable
