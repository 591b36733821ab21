/*
 * Builds a team-choice profile schema with a fixed site url and the caller's referrer, storing
 * sport and team as properties.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.EventType

class ProfileTeamChooseSchema(
    referrer: String,
    sport: String,
    team: String
) : HorizonSchema(
    schemaId = EventType.PROFILE_TEAM_CHOOSE.key,
    schemaVersion = "1.0",
    contentType = "profile",
    url = "https://sportsportal.example/",
    referrer = referrer
) {
    init {
        mutableProperties["sport"] = sport
        mutableProperties["team"] = team
    }
}
