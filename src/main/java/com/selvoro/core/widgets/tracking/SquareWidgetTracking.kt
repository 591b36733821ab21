/*
 * Sends a Horizon click event for the square widget through Google Tag Manager, labelled by match
 * moment.
 */
package com.selvoro.core.widgets.tracking

import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.core.widgets.components.model.MatchMoment

class SquareWidgetTracking(
    private val googleTagManager: GoogleTagManager,
) {
    fun trackSquareWidgetClick(
        url: String,
        moment: MatchMoment?,
    ) {
        val eventSchema = CommonEventSchema(
            category = "widget-quadrado",
            action = "click",
            label = when (moment) {
                // Uses the same moment-to-label mapping as the rectangle widget, so a null moment
                // yields "marasmo".
                MatchMoment.FUTURE -> "pre-jogo"
                MatchMoment.NOW -> "ao-vivo"
                MatchMoment.PAST -> "pos-jogo"
                else -> "marasmo"
            },
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }
}
