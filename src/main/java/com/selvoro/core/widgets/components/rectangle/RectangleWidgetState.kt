/*
 * Models what the rectangle widget shows: empty, loading, error, or a team in Stagnation or Match.
 * Only the Match rendering reads the team's match details. Every subtype is Parcelable, and the
 * current state goes into click action parameters.
 */
package com.selvoro.core.widgets.components.rectangle

import android.os.Parcelable
import com.selvoro.core.widgets.components.model.TeamData
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RectangleWidgetState : Parcelable {

    @Parcelize
    data object EmptyState : RectangleWidgetState()

    @Parcelize
    data class Error(val error: Throwable) : RectangleWidgetState()

    @Parcelize
    data object Loading : RectangleWidgetState()

    @Parcelize
    data class Stagnation(val data: TeamData) : RectangleWidgetState()

    @Parcelize
    data class Match(val data: TeamData) : RectangleWidgetState()
}
