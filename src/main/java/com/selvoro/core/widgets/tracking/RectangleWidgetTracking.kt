/*
 * Reports clicks on the rectangular widget to Google Tag Manager as Horizon events. Each public
 * method builds a CommonEventSchema with the same category, a fixed action naming the clicked
 * button or area, a label derived from the match moment, and the caller's URL, then passes it to
 * trackHorizon. The class keeps no state beyond the injected tag manager, so its methods can be
 * called in any order.
 */
package com.selvoro.core.widgets.tracking

import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.core.widgets.components.model.MatchMoment

class RectangleWidgetTracking(
    private val googleTagManager: GoogleTagManager,
) {
    fun trackFindOutHowItWasButtonClick(
        url: String,
        moment: MatchMoment?,
    ) {
        // Only the action string differs between the methods here, so every event from this widget
        // shares one category.
        val eventSchema = CommonEventSchema(
            category = "widget-retangulo",
            action = "click | saiba como foi",
            label = moment.getEventLabel(),
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }

    fun trackNewsButtonClick(
        url: String,
        moment: MatchMoment?,
    ) {
        val eventSchema = CommonEventSchema(
            category = "widget-retangulo",
            action = "click | noticias",
            label = moment.getEventLabel(),
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }

    fun trackRectangleSquareWidgetClick(
        url: String,
        moment: MatchMoment?,
    ) {
        val eventSchema = CommonEventSchema(
            category = "widget-retangulo",
            action = "click",
            label = moment.getEventLabel(),
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }

    fun trackScheduleButtonClick(
        url: String,
        moment: MatchMoment?,
    ) {
        val eventSchema = CommonEventSchema(
            category = "widget-retangulo",
            action = "click | agenda",
            label = moment.getEventLabel(),
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }

    fun trackStayInTheLoopButtonClick(
        url: String,
        moment: MatchMoment?,
    ) {
        val eventSchema = CommonEventSchema(
            category = "widget-retangulo",
            action = "click | fique por dentro",
            label = moment.getEventLabel(),
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }

    fun trackVideosButtonClick(
        url: String,
        moment: MatchMoment?,
    ) {
        val eventSchema = CommonEventSchema(
            category = "widget-retangulo",
            action = "click | videos",
            label = moment.getEventLabel(),
            url = url
        )

        googleTagManager.trackHorizon(eventSchema)
    }

    /**
     * Declared on the nullable type so each method can pass its moment straight through. FUTURE,
     * NOW and PAST each get their own label, while null or any other value falls to the else
     * branch. For example, a click with moment = null is sent with label "marasmo".
     */
    private fun MatchMoment?.getEventLabel(): String {
        return when (this) {
            MatchMoment.FUTURE -> "pre-jogo"
            MatchMoment.NOW -> "ao-vivo"
            MatchMoment.PAST -> "pos-jogo"
            else -> "marasmo"
        }
    }
}
