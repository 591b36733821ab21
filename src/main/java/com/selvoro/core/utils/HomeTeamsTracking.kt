/*
 * Sends click analytics for the team home screen through the tag manager's horizon tracking. Each
 * tracking method builds a CommonEventSchema with page section "home-de-time", an action, a label
 * and a feed value. The schema also carries the user's favorite entity id, which is looked up
 * afresh on every call.
 */
package com.selvoro.core.utils

import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.extensions.removeAccentAndApplyLowerCase
import com.selvoro.googletagmanager.horizon.CommonEventSchema

class HomeTeamsTracking(
    private val googleTagManager: GoogleTagManager,
    private val personalizationRepository: PersonalizationRepository,
) {

    private fun getHeartTeamId(): Int? {
        // Takes the first entity marked as favorite; the result is null when none is marked.
        return personalizationRepository.getUserEntities().find { it.isFavorite }?.id?.toInt()
    }

    fun getFeedUrl(url: String): String {
        val localUrl: String

        // Keeps everything before the first "playlist/", so "a/feed/playlist/x" becomes "a/feed/";
        // a URL without that marker is returned unchanged.
        val indexOf = url.indexOf("playlist/")
        if (indexOf != -1) {
            localUrl = url.substring(0, indexOf)
        } else {
            localUrl = url
        }

        return localUrl
    }

    fun trackEventContent(
        contentType: String?,
        contentUrl: String?,
        tab: String,
        feedUrl: String?,
        videoPosition: String?
    ) {
        val action = "click | $contentType"
        // The "ultimas" tab keeps the feed URL untrimmed, and a null feed URL becomes "" in every
        // case.
        val localFeedUrl = if (tab != "ultimas" && feedUrl != null) {
            getFeedUrl(feedUrl)
        } else {
            feedUrl ?: ""
        }
        // Only the videos tab adds the rail position, giving labels such as "u | videos | posicao
        // no trilho: 3".
        val label = if (tab == "videos") {
            "%s | %s | posicao no trilho: %s".format(contentUrl, tab, videoPosition)
        } else {
            "%s | %s".format(contentUrl, tab)
        }
        val currentTeam = getHeartTeamId()
        googleTagManager
            .trackHorizon(
                CommonEventSchema(
                    page_section = "home-de-time",
                    event_name = action,
                    event_label = label,
                    content_type_name = localFeedUrl,
                    identifier_id = currentTeam
                )
            )
    }

    fun trackEventTabs(tabText: String, tabPosition: String, feedUrl: String?) {
        var localTabText = tabText.removeAccentAndApplyLowerCase()
        // Every normalized tab text containing "jogos" is collapsed to one label, giving labels
        // such as "jogos do time | 2".
        if (localTabText.contains("jogos")) {
            localTabText = "jogos do time"
        }
        val action = "click | abas"
        val label = "%s | %s".format(localTabText, tabPosition)
        val currentTeam = getHeartTeamId()
        // Unlike content clicks, the feed URL is sent untrimmed and may be null.
        googleTagManager
            .trackHorizon(
                CommonEventSchema(
                    page_section = "home-de-time",
                    event_name = action,
                    event_label = label,
                    content_type_name = feedUrl,
                    identifier_id = currentTeam
                )
            )
    }
}
