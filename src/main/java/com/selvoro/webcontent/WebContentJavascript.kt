/*
 * Receives a team picked inside a web page, through a method the WebView exposes to JavaScript,
 * and turns its JSON into a Team. The Team goes to the callback given at construction, which by
 * default does nothing.
 */
package com.selvoro.webcontent

import android.webkit.JavascriptInterface
import com.selvoro.core.domain.entity.mosaicteams.Team
import org.json.JSONObject
import timber.log.Timber

class WebContentJavascript(private val onMyTeamSet: (Team) -> Unit = {}) {

    @JavascriptInterface
    fun setUserTeamCallback(teamJson: String) = try {
        val json = JSONObject(teamJson)
        val teamShortName = json.getString(JSON_TEAM_NAME)
        val teamId = json.getInt(JSON_TEAM_ID)
        val teamPopularName = json.getString(JSON_TEAM_POPULAR_NAME)
        // The team page URL is built by putting the short name into TEAM_URL. For example, name
        // "abc" gives a URL ending in ".../times/abc/".
        val teamPage = String.format(TEAM_URL, teamShortName)
        val badgeSvg = json.getString(JSON_TEAM_BADGE_SVG)
        val badgePng = json.getString(JSON_TEAM_BADGE_PNG)
        val team =
            Team(
                teamId,
                teamPopularName,
                teamShortName,
                null,
                null,
                teamPage,
                badgeSvg,
                badgePng,
                true
            )
        onMyTeamSet.invoke(team)
    } catch (e: Exception) {
        Timber.e(e)
    }

    companion object {
        private const val JSON_TEAM_ID = "id"
        private const val JSON_TEAM_NAME = "name"
        private const val JSON_TEAM_POPULAR_NAME = "popularName"
        private const val JSON_TEAM_BADGE_SVG = "badgeSvg"
        private const val JSON_TEAM_BADGE_PNG = "badgePng"
        private const val TEAM_URL = "https://sports.example/futebol/times/%s/"
    }
}
