/*
 * Turns a team JSON string sent from page JavaScript into a Team and hands it to the callback
 * given at construction, which by default does nothing.
 */
package com.selvoro.appsplatform.webcontent

import android.webkit.JavascriptInterface
import com.selvoro.core.domain.entity.mosaicteams.Team
import logging.Logger
import org.json.JSONObject

class WebContentJavascript(private val onMyTeamSet: (Team) -> Unit = {}) {

    // Page script calls this on a WebView background thread rather than the main thread, so
    // onMyTeamSet runs there too. A missing or wrongly typed field throws a JSONException, which
    // is logged, and the callback is skipped.
    @JavascriptInterface
    fun setUserTeamCallback(teamJson: String) {
        try {
            val json = JSONObject(teamJson)
            val name = json.getString(JSON_TEAM_NAME)
            val id = json.getInt(JSON_TEAM_ID)
            val popularName = json.getString(JSON_TEAM_POPULAR_NAME)
            val url = String.format(TEAM_URL, name)
            val badgeSvg = json.getString(JSON_TEAM_BADGE_SVG)
            val badgePng = json.getString(JSON_TEAM_BADGE_PNG)
            val team = Team(
                id,
                popularName,
                name,
                null,
                null,
                url,
                badgeSvg,
                badgePng,
                true
            )
            onMyTeamSet(
                team
            )
        } catch (ex: Exception) {
            Logger.instance.error(ex)
        }
    }

    companion object {
        private const val TEAM_URL = "https://sports.example/futebol/times/%s/"
        private const val JSON_TEAM_ID = "id"
        private const val JSON_TEAM_NAME = "name"
        private const val JSON_TEAM_POPULAR_NAME = "popularName"
        private const val JSON_TEAM_BADGE_SVG = "badgeSvg"
        private const val JSON_TEAM_BADGE_PNG = "badgePng"
    }
}
