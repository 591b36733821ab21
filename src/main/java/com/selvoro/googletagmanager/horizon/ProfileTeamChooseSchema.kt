/*
 * Builds the version 1.0 profile event for choosing a team, with a fixed url and the given
 * referrer, sport and team.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType

class ProfileTeamChooseSchema(referrer: String, sport: String, team: String) :
    HorizonSchema(
        EventType.PROFILE_TEAM_CHOOSE.key,
        "1.0",
        "profile",
        "https://sports.example/",
        referrer
    ) {

    init {
        mutableProperties["sport"] = sport
        mutableProperties["team"] = team
    }
}
