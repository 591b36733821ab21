/*
 * Turns team data into display values: a background color picked from the team's colors, a
 * lowercased display name, and a pair of team info plus an ordered list of pills. The pill builder
 * reads the featured match and championships from TeamInfoNewHome and takes the team info as a
 * separate argument. The functions keep no shared state and can be called in any order.
 */
package com.selvoro.hometeams.utils

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.core.compose.ui.theme.BlackSurfaceThemeStrong
import com.selvoro.hometeams.data.model.PillsInfo
import com.selvoro.hometeams.data.model.TeamInfo
import com.selvoro.hometeams.data.model.TeamInfoNewHome
import kotlin.Pair

// A missing or unparseable color counts as too bright.
private fun colorLuminanceTooHigh(teamColor: String?) = teamColor?.toColor()?.luminance()
    ?.let { it > 0.8f } ?: true

/**
 * Uses the first of primary, secondary, tertiary whose luminance is at most 0.8, so the color
 * stays dark enough. If all three are too bright, missing or unparseable, it falls back to
 * BlackSurfaceThemeStrong.
 */
fun TeamInfo.setColor(): Color {
    val teamColor = teamColors

    // Checks run in order primary, secondary, tertiary. For example, a primary with luminance 0.9
    // and a secondary with 0.3 returns the secondary, even if the tertiary is darker.
    return if (colorLuminanceTooHigh(teamColor?.primary)) {
        if (colorLuminanceTooHigh(teamColor?.secondary)) {
            if (colorLuminanceTooHigh(teamColor?.tertiary)) {
                BlackSurfaceThemeStrong
            } else {
                Color(
                    teamColor?.tertiary?.let { (android.graphics.Color.parseColor(it)) }
                        ?: BlackSurfaceThemeStrong.value.toInt()
                )
            }
        } else {
            Color(
                teamColor?.secondary?.let { (android.graphics.Color.parseColor(it)) }
                    ?: BlackSurfaceThemeStrong.value.toInt()
            )
        }
    } else {
        Color(teamColor?.primary?.let { (android.graphics.Color.parseColor(it)) } ?: BlackSurfaceThemeStrong.value.toInt())
    }
}

/**
 * A null receiver yields an empty string, but a present team whose chosen name or nickname is null
 * yields null. Only isHeartTeam == true selects the nickname; false or null falls back to name.
 */
fun TeamInfo?.setName(): String? {
    return if (this == null) ""
    else if (isHeartTeam == true) nickname?.lowercase()
    else name?.lowercase()
}

@RequiresApi(Build.VERSION_CODES.O)
fun TeamInfoNewHome.toPillInfo(
    teamInfo: TeamInfo?
): Pair<
        TeamInfo,
        List<PillsInfo>
        > {

    // A missing teamInfo is replaced by a default-constructed TeamInfo, so the first side of the
    // returned pair is never null.
    val teamInfoValues = teamInfo ?: TeamInfo()

    val pill = mutableListOf<PillsInfo>()

    // The match pill is built even when featuredMatch is null; in that case every one of its
    // fields is null.
    val matchPill = PillsInfo.MatchInfo(

        date = featuredMatch?.matchDate,

        homeTeamName = featuredMatch?.homeTeam?.name,

        homeTeamBadge = featuredMatch?.homeTeam?.logoUrl,

        homeTeamScore = featuredMatch?.homeTeam?.score,

        homeTeamScorePenalty = featuredMatch?.homeTeam?.penalties,

        awayTeamName = featuredMatch?.awayTeam?.name,

        awayTeamScore = featuredMatch?.awayTeam?.score,

        awayTeamScorePenalty = featuredMatch?.awayTeam?.penalties,

        awayTeamBadge = featuredMatch?.awayTeam?.logoUrl,

        url = featuredMatch?.url
    )

    // Null championships yields null and adds no pills, and an empty list adds none either. A
    // championship without a current phase gets an empty phaseName but a null group and position.
    val championshipsPill = championships?.map { championship ->

        PillsInfo.ChampionshipsInfo(

            championshipName = championship.name,

            phaseName = championship.currentPhase?.name ?: "",

            championshipUrl = championship.championshipUrl,

            championshipBadgeUrl = championship.badgeUrl,

            group = championship.currentPhase?.group,

            position = championship.currentPhase?.position?.toString(),

            type = championship.type,

            url = championship.url
        )
    }

    // The order is fixed: the match pill always comes first, followed by the championships in
    // their source order.
    pill.add(matchPill)

    championshipsPill?.let { pill.addAll(it) }

    // toList hands back a read-only copy, so callers cannot add to the internal pill list.
    return teamInfoValues to pill.toList()
}
