/*
 * Builds analytics hits for the schedule screen and sends each through the injected
 * GoogleTagManager, mostly as a CommonEventSchema whose area is always "agenda". Event methods
 * fill in action, label, title and contentPosition, using two private helpers that map an event
 * status and the selected tab to the text placed in labels and titles. trackView is the one method
 * that sends a screen view with a Bundle, followed by a ScheduleCommonHitSchema, and it sends
 * nothing unless the selection is TabSelection.Tabs. The class holds no state of its own, so its
 * methods can be called in any order.
 */
package com.selvoro.schedule.tracking

import android.os.Bundle
import app.team.model.LiveSourceItem
import app.team.model.TabSelection
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.horizon.ScheduleCommonHitSchema
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.schedule.extensions.toScheduleUrl
import org.threeten.bp.format.DateTimeFormatter

private const val DATE_FORMAT_DDMMYYYY = "dd-MM-yyyy"

class ScheduleTracking(
    private val googleTagManager: GoogleTagManager
) {

    /**
     * Only the action differs from trackEmptyStateView; title stays empty and position null.
     */
    fun trackEmptyStatePersonalizeButtonClick() {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "click | personalizar",
            label = "card de selecao de time",
            title = "",
            contentPosition = null
        )
        googleTagManager.trackHorizon(schema)
    }

    fun trackEmptyStateView() {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "impression",
            label = "card de selecao de time",
            title = "",
            contentPosition = null
        )
        googleTagManager.trackHorizon(schema)
    }

    /**
     * contentPosition is index + 1, so the card at index 0 is reported as position 1; the action
     * keeps only the part of url after the host prefix, or the whole url when that prefix is
     * absent.
     */
    fun trackEventClick(area: TabSelection, index: Int, eventId: String, url: String, status: StatusEvent) {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "click | ${url.substringAfter("sports.example/")}",
            label = "futebol | ${getEventStatusProperty(status)} | $eventId",
            title = getScheduleAreaProperty(area),
            contentPosition = index + 1
        )
        googleTagManager.trackHorizon(schema)
    }

    /**
     * Same label, title and position as trackEventClick, but with a fixed view action and no url.
     */
    fun trackEventView(area: TabSelection, index: Int, eventId: String, status: StatusEvent) {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "view",
            label = "futebol | ${getEventStatusProperty(status)} | $eventId",
            title = getScheduleAreaProperty(area),
            contentPosition = index + 1
        )
        googleTagManager.trackHorizon(schema)
    }

    fun trackFilterClick(filter: Filter) {
        // This when has no else branch, so a new Filter value needs a branch here, in trackView
        // and in getScheduleAreaProperty.
        val filterLabel = when (filter) {
            Filter.YESTERDAY -> "ontem"
            Filter.TODAY -> "hoje"
            Filter.TOMORROW -> "amanha"
            Filter.CUSTOM -> "calendario"
        }
        val action = "click | $filterLabel"
        val schema = CommonEventSchema(
            area = "agenda",
            action = action,
            label = "",
            title = "",
            contentPosition = null
        )
        googleTagManager.trackHorizon(schema)
    }

    fun trackPreferenceEditButtonClick() {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "click | editar",
            label = "personalizacao",
            title = "",
            contentPosition = null
        )
        googleTagManager.trackHorizon(schema)
    }

    fun trackView(area: TabSelection) {
        // Any other TabSelection sends no hit at all.
        if (area is TabSelection.Tabs) {
            val date = area.date
            // A null date gives an empty url, both in the custom dimension and in the horizon hit
            // below.
            val url = date?.toScheduleUrl() ?: ""
            val screenNameTagFilter = when (area.filter) {
                Filter.YESTERDAY -> "ontem"
                Filter.TODAY -> "hoje"
                Filter.TOMORROW -> "amanha"
                // The custom filter uses the date as dd-MM-yyyy and falls back to the today label
                // when the date is null.
                Filter.CUSTOM -> date?.format(DateTimeFormatter.ofPattern(DATE_FORMAT_DDMMYYYY)) ?: "hoje"
            }
            googleTagManager.trackView(
                screenNameTag = ScreenNameTag.Schedule(screenNameTagFilter = screenNameTagFilter),
                pathEditoriaTag = PathEditoriaTag.Schedule(),
                customDimensionGroup = CustomDimensionsGroupType.SCHEDULE_CD(url),
                bundle = Bundle().apply {
                    // The bundle repeats the screen name and path tags that are also passed above
                    // as typed tags.
                    putString("screen_name", ScreenNameTag.Schedule(screenNameTagFilter = screenNameTagFilter).tag)
                    putString("content_type_internal", "agenda")
                    putString("path_editoria", PathEditoriaTag.Schedule().tag)
                }
            )

            // Builds the same screen name tag again, so the horizon hit's contentPath matches the
            // screen_name sent above.
            val tag = ScreenNameTag.Schedule(screenNameTagFilter = screenNameTagFilter).tag
            val schema = ScheduleCommonHitSchema(url = date?.toScheduleUrl() ?: "", contentPath = tag)
            googleTagManager.trackHorizon(schema)
        }
    }

    /**
     * contentPosition carries the number of sources, not a list position; only the title "button"
     * separates this hit from trackIxleDorBottomSheetRequestDismiss.
     */
    fun trackIxleDorBottomSheetCloseButtonClick(sourcesCount: Int) {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "click | close",
            label = "onde assistir",
            title = "button",
            contentPosition = sourcesCount
        )
        googleTagManager.trackHorizon(schema)
    }

    /**
     * The title "overlay" marks a dismissal that does not come from the close button.
     */
    fun trackIxleDorBottomSheetRequestDismiss(sourcesCount: Int) {
        val schema = CommonEventSchema(
            area = "agenda",
            action = "click | close",
            label = "onde assistir",
            title = "overlay",
            contentPosition = sourcesCount
        )
        googleTagManager.trackHorizon(schema)
    }

    fun trackIxleDorBottomSheetView(sources: List<LiveSourceItem>) {
        val contentCount = sources.size
        // Source names are lowercased and joined with " | ", so sources A and B give "a | b"; an
        // empty list gives an empty title and position 0.
        val title = sources.joinToString(" | ") { it.name.lowercase() }
        val schema = CommonEventSchema(
            area = "agenda",
            action = "impression",
            label = "onde assistir",
            title = title,
            contentPosition = contentCount
        )
        googleTagManager.trackHorizon(schema)
    }

    /**
     * Any StatusEvent value other than the three listed gets the else text.
     */
    private fun getEventStatusProperty(status: StatusEvent): String = when (status) {
        StatusEvent.LIVE -> "durante - ao vivo"
        StatusEvent.PRE_GAME -> "pre jogo"
        StatusEvent.ENDED -> "pos jogo"
        else -> "sem transmissao"
    }

    /**
     * Default maps to a fixed label, and Tabs maps to "abas | " plus the filter text, so the TODAY
     * tab gives "abas | hoje".
     */
    private fun getScheduleAreaProperty(area: TabSelection): String = when (area) {
        is TabSelection.Default -> "destaque superior"
        is TabSelection.Tabs -> {
            val filter = when (area.filter) {
                Filter.YESTERDAY -> "ontem"
                Filter.TODAY -> "hoje"
                Filter.TOMORROW -> "amanha"
                // The custom filter puts the date object itself into the string, so the title
                // shows LocalDate's ISO text (yyyy-MM-dd).
                Filter.CUSTOM -> area.date
            }
            "abas | $filter"
        }
    }
}
