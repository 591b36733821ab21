/*
 * Sends analytics for the team home screen through GoogleTagManager: card, info pill and calendar
 * view or click events go to trackHorizon, and the screen view goes to trackView. Every event
 * carries the user's favorite entity id, read once from PersonalizationRepository when the object
 * is built. trackViewNewHomeTeams compares the shown team with that id, reduces the page URL to a
 * screen name with urlCut, and derives the path sent in the extras bundle.
 */
package com.selvoro.hometeams.presentation

import android.os.Bundle
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag

class NewHomeTeamsTracking(
    private val googleTagManager: GoogleTagManager,
    private val personalizationRepo: PersonalizationRepository
) {
    /**
     * Group 1 takes the path after the host up to any ? or #; group 2 is set only when a segment
     * is followed by /times/, and takes what comes after it. For path futebol/times/flamengo/ they
     * are futebol/times/flamengo/ and flamengo/.
     */
    private val regexScreenView = "^https?://(?:www\\.)?ge\\.globo\\.com/((?:[^?#]*/times/([^?#]*)|[^?#]*))".toRegex()
    /**
     * Id of the first favorite among the non-null user entities, or null when there is none; every
     * event sends it as identifier_id.
     */
    private val hearTeamId = personalizationRepo.getUserEntities().filterNotNull().find { it.isFavorite }?.id?.toInt()
    /**
     * The label joins the card fields with " | "; clickCard builds the same label under the click
     * event name.
     */
    fun viewCard(cardTitle: String?, cardCategory: String?, cardPosition: String?, cardUrl: String?, homeUrl: String ) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                page_section = "home-de-time",
                event_name = "view | card",
                event_label = "$cardTitle | $cardCategory | $cardPosition | $cardUrl ",
                content_type_name = homeUrl,
                identifier_id = hearTeamId
            )
        )
    }

    fun viewInfoPills(pillTitle: String?, pillType: String?, pillPosition: String, homeUrl: String ) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                page_section = "home-de-time",
                event_name = "view | pilula",
                event_label = "$pillTitle | $pillType | $pillPosition",
                content_type_name = homeUrl,
                identifier_id = hearTeamId
            )
        )
    }

    fun trackViewNewHomeTeams(
        teamId: Int?,
        uri: String
    ) {
        // With no favorite, a null teamId also counts as the heart team, since null equals null.
        val isItHeartTeam = (teamId == hearTeamId)
        val screenName = urlCut(
            url = uri,
            isItHeartTeam = isItHeartTeam
        )
        val contentTypeScreen = if (isItHeartTeam) {
            screenName
        } else {
            // Keeps the next-to-last segment: futebol/times/flamengo gives futebol/times, then
            // times; a value with no slash stays whole.
            screenName?.substringBeforeLast('/')?.substringAfterLast('/', screenName)
        }
        googleTagManager.trackView(
            screenName = ScreenNameTag.NewHomeHeartTeam(
                screenName = "${if (teamId == hearTeamId) "eixo meu time | " else "feed | "}${screenName} "
            ),
            pathEditoria = PathEditoriaTag.Empty(),
            extras = Bundle().apply {
                // Repeats the screen name given to ScreenNameTag, with the same prefix and
                // trailing space.
                putString("screen_name", "${if (teamId == hearTeamId) "eixo meu time | " else "feed | "}${screenName} ")
                putString("content_type_internal", "home")
                putString("path_editoria", contentTypeScreen)
                putString("url", uri)
            }
        )
    }

    /**
     * Returns null when the URL does not match; for the heart team with a /times/ path it returns
     * the segment after /times/, otherwise the whole path, each without a trailing slash. Example:
     * futebol/times/flamengo/ gives flamengo for the heart team and futebol/times/flamengo
     * otherwise.
     */
    fun urlCut(url: String, isItHeartTeam: Boolean): String? {
        val urlMatcher = regexScreenView.find(url)
        return urlMatcher?.let {
            val homeHeartTeam = urlMatcher.groups[1]?.value?.removeSuffix("/")
            val homeTeam = urlMatcher.groups[2]?.value?.removeSuffix("/")
            homeHeartTeam?.let {
                when {
                    isItHeartTeam && homeTeam != null -> homeTeam
                    else -> homeHeartTeam
                }
            }
        }
    }

    fun clickCard(cardTitle: String?, cardCategory: String?, cardPosition: String?, cardUrl: String?, homeUrl: String? ) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                page_section = "home-de-time",
                event_name = "click | card",
                event_label = "$cardTitle | $cardCategory | $cardPosition | $cardUrl ",
                content_type_name = homeUrl,
                identifier_id = hearTeamId
            )
        )
    }

    fun clickInfoPills(pillTitle: String?, pillType: String?, pillUrl: String?, pillPosition: String, homeUrl: String ) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                page_section = "home-de-time",
                event_name = "click | pilula",
                event_label = "$pillTitle | $pillType | $pillPosition | $pillUrl",
                content_type_name = homeUrl,
                identifier_id = hearTeamId
            )
        )
    }

    /**
     * A null calendar URL is sent as an empty label.
     */
    fun clickCalendar(urlCalendar: String?, homeUrl: String ) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                page_section = "home-de-time",
                event_name = "click | agenda",
                event_label = urlCalendar.orEmpty(),
                content_type_name = homeUrl,
                identifier_id = hearTeamId
            )
        )
    }
}
