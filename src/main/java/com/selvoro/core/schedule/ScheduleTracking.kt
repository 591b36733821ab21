/*
 * Turns schedule screen interactions into analytics calls on the tag manager. Most methods build a
 * `CommonEventSchema` with category `agenda` and send it through `trackHorizon`. `trackView`
 * instead sends a screen view with extra bundle fields. Two private helpers turn an event's status
 * and its screen area into the text used in labels and area properties. The class keeps no state,
 * so its methods can be called in any order.
 */
package com.selvoro.core.schedule

import android.os.Bundle
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import schedule.Area
import schedule.HighlightItem

class ScheduleTracking(private val googleTagManager: GoogleTagManager) {

    /**
     * Any status other than the three listed, including values added to `StatusEvent` later, falls
     * into the last text.
     */
    private fun getEventStatusProperty(status: StatusEvent): String {
        return when (status) {
            StatusEvent.PRE_GAME -> "pre jogo"
            StatusEvent.LIVE -> "durante - ao vivo"
            StatusEvent.ENDED -> "pos jogo"
            else -> "sem transmissao"
        }
    }

    /**
     * Has no else branch, so every subtype of `Area` must be listed for it to compile. Tabs become
     * `abas | ` plus the filter text, and a custom filter inserts `area.customDate` as it is. For
     * example, Tabs with `TODAY` gives `abas | hoje`.
     */
    private fun getScheduleAreaProperty(area: Area): String {
        return when (area) {
            is Area.Tabs -> "abas | ${
                when (area.filter) {
                    Filter.YESTERDAY -> "ontem"
                    Filter.TODAY -> "hoje"
                    Filter.TOMORROW -> "amanha"
                    Filter.CUSTOM -> area.customDate
                }
            }"

            is Area.Top -> "destaque superior"
        }
    }

    /**
     * Shares its label with `trackEmptyStateView`. The two events differ only in action, a click
     * here and an impression there.
     */
    fun trackEmptyStatePersonalizeButtonClick() {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "click | personalizar",
                eventLabel = "card de selecao de time",
                areaProperty = "",
                order = null
            )
        )
    }

    /**
     * Impression of the same team-selection card whose button click is tracked above.
     */
    fun trackEmptyStateView() {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "impression",
                eventLabel = "card de selecao de time",
                areaProperty = "",
                order = null
            )
        )
    }

    fun trackEventClick(
        area: Area,
        position: Int,
        eventId: String,
        url: String,
        status: StatusEvent
    ) {
        // Keeps only the URL path after "ge.selvoro.com/". If that text is absent, substringAfter
        // returns the whole URL. Order is 1-based, so position 0 is sent as 1.
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "click | ${url.substringAfter("ge.selvoro.com/")}",
                eventLabel = "futebol | ${getEventStatusProperty(status)} | $eventId",
                areaProperty = getScheduleAreaProperty(area),
                order = position + 1
            )
        )
    }

    /**
     * Mirrors `trackEventClick` but without the URL. Order is 1-based, so position 0 is sent as 1.
     */
    fun trackEventView(
        area: Area,
        position: Int,
        eventId: String,
        status: StatusEvent
    ) {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "view",
                eventLabel = "futebol | ${getEventStatusProperty(status)} | $eventId",
                areaProperty = getScheduleAreaProperty(area),
                order = position + 1
            )
        )
    }

    /**
     * Here a custom filter is reported as `calendario`, while `getScheduleAreaProperty` uses the
     * custom date text for the same filter.
     */
    fun trackFilterClick(filter: Filter) {
        val filterValue = when (filter) {
            Filter.TODAY -> "hoje"
            Filter.TOMORROW -> "amanha"
            Filter.YESTERDAY -> "ontem"
            Filter.CUSTOM -> "calendario"
        }
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "click | $filterValue",
                eventLabel = "",
                areaProperty = "",
                order = null
            )
        )
    }

    fun trackPreferenceEditButtonClick() {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "click | editar",
                eventLabel = "personalizacao",
                areaProperty = "",
                order = null
            )
        )
    }

    /**
     * Screen view rather than a horizon event. The extra bundle carries a fixed screen name and
     * content type, and `path_editoria` is sent empty.
     */
    fun trackView() {
        googleTagManager.trackView(
            ScreenNameTag.Schedule(),
            extraViewTagList = Bundle().apply {
                putString("screen_name", "agenda | todos os jogos")
                putString("content_type_internal", "agenda")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * The close button and the overlay dismissal below send the same event and differ only in
     * `areaProperty`. `order` here carries the number of sources, not a position.
     */
    fun trackIxleDorBottomSheetCloseButtonClick(sourcesCount: Int) {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "click | close",
                eventLabel = "onde assistir",
                areaProperty = "button",
                order = sourcesCount
            )
        )
    }

    fun trackIxleDorBottomSheetRequestDismiss(sourcesCount: Int) {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "click | close",
                eventLabel = "onde assistir",
                areaProperty = "overlay",
                order = sourcesCount
            )
        )
    }

    /**
     * The area property lists the source names in lowercase, joined by ` | `. For example, sources
     * named TV and App give `tv | app` with order 2, and an empty list gives an empty string with
     * order 0.
     */
    fun trackIxleDorBottomSheetView(sources: List<HighlightItem>) {
        googleTagManager.trackHorizon(
            event = CommonEventSchema(
                eventCategory = "agenda",
                eventAction = "impression",
                eventLabel = "onde assistir",
                areaProperty = sources.joinToString(" | ") { it.name.lowercase() },
                order = sources.size
            )
        )
    }
}
