/*
 * Converts an Apollo ClassificationQuery result for a championship edition into the domain
 * ConfrontClassification. transform builds the championship and current phase, and the phase's
 * standings are turned into one of three shapes: round robin, round-robin groups or knockout
 * brackets. Shared helpers convert team standings, teams, colours and classification ranges for
 * both round-robin shapes. Knockout matches also map scoreboards, winners, transmissions and a
 * match moment. The mapper has no fields, so each call depends only on its input.
 */
package com.selvoro.confront.data.mappers

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.confront.data.ClassificationQuery
import com.apollographql.apollo.confront.data.fragment.KnockoutPhaseFragment
import com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment
import com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment
import com.apollographql.apollo.confront.data.fragment.TeamFragment
import com.apollographql.apollo.confront.data.fragment.TeamStandingsFragment
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.domain.entity.Scoreboard
import com.selvoro.core.domain.mappers.BaseMapper

@StabilityInferred(parameters = 0)
class ClassificationMapper :
    BaseMapper<ClassificationQuery.ChampionshipEditionByTransmissionId, ConfrontClassification?>() {

    /**
     * A null entity yields null, but a non-null entity with a null championship or current phase
     * throws at the !! assertions.
     */
    override fun transform(entity: ClassificationQuery.ChampionshipEditionByTransmissionId?): ConfrontClassification? {
        return entity?.run {
            ConfrontClassification(
                name = name,
                championship = transformChampionship(championship!!),
                currentPhase = transformCurrentPhase(currentPhase!!),
            )
        }
    }

    private fun transformChampionship(championship: ClassificationQuery.Championship): ConfrontClassification.Championship =
        ConfrontClassification.Championship(championship.url)

    /**
     * The phase name is asserted non-null, while null standings simply produce null standings.
     */
    private fun transformCurrentPhase(currentPhase: ClassificationQuery.CurrentPhase): ConfrontClassification.Phase =
        ConfrontClassification.Phase(
            name = currentPhase.name!!,
            standings = transformStandings(currentPhase.standings)
        )

    /**
     * The fragments are checked in a fixed order, so if several are present the round-robin
     * fragment wins, then groups, then knockout. A null argument or no matching fragment gives
     * null. The argument uses let, not ?.let, which is why each check uses it?.
     */
    private fun transformStandings(standings: ClassificationQuery.Standings?): ConfrontClassification.Standings? {
        return standings.let {
            when {
                it?.roundRobinPhaseFragment != null -> {
                    transformRoundRobinPhase(it.roundRobinPhaseFragment)
                }
                it?.roundRobinGroupPhaseFragment != null -> {
                    transformRoundRobinGroupPhase(it.roundRobinGroupPhaseFragment)
                }
                it?.knockoutPhaseFragment != null -> {
                    transformKnockoutPhase(it.knockoutPhaseFragment)
                }
                else -> null
            }
        }
    }

    private fun transformRoundRobinPhase(roundRobinPhase: RoundRobinPhaseFragment): ConfrontClassification.RoundRobinPhase {
        // transformTeamStandings never returns null, so mapNotNull keeps every standing. The same
        // converted list feeds both teamStandings and the range list.
        val teamStanding = roundRobinPhase.teamStandings.mapNotNull {
            transformTeamStandings(it.teamStandingsFragment)
        }

        return ConfrontClassification.RoundRobinPhase(
            teamStandings = teamStanding,
            classificationRangeList = transformClassificationRangeList(teamStanding)
        )
    }

    private fun transformTeamStandings(teamStanding: TeamStandingsFragment): ConfrontClassification.TeamStanding =
        ConfrontClassification.TeamStanding(
            team = transformTeam(teamStanding.team.teamFragment),
            position = teamStanding.position,
            wins = teamStanding.wins,
            matchesPlayed = teamStanding.matchesPlayed,
            points = teamStanding.points,
            classificationRange = transformClassificationRange(teamStanding.classificationRange)
        )

    /**
     * A null fragment gives a null team, as happens when a knockout match lacks a home or away
     * team.
     */
    private fun transformTeam(
        team: TeamFragment?
    ): ConfrontClassification.Team? {
        return team?.let {
            ConfrontClassification.Team(
                id = it.id,
                name = it.name,
                popularName = it.popularName,
                slug = it.slug,
                abbreviation = it.abbreviation,
                badgePng = it.badgePng,
                badgeSvg = it.badgeSvg,
                colors = transformColors(it.colors)
            )
        }
    }

    private fun transformColors(colors: TeamFragment.Colors?): ConfrontClassification.Colors? {
        return colors?.let {
            ConfrontClassification.Colors(
                it.primary,
                it.secondary,
                it.tertiary,
            )
        }
    }

    // One range per non-empty name, ordered by starting position
    private fun transformClassificationRangeList(
        teamStandingList: List<ConfrontClassification.TeamStanding>
    ) = HashMap<String, ConfrontClassification.ClassificationRange>().apply {
        // A later standing with the same range name replaces the earlier entry. For example,
        // ranges "A"(1-4), "A"(1-4) and "B"(5-6) reduce to [A, B].
        teamStandingList.forEach {
            it.classificationRange?.apply {
                if (name.isNotEmpty()) {
                    put(name, this)
                }
            }
        }
    }.values.sortedBy { it.startingPosition }

    /**
     * A null name becomes an empty string, which transformClassificationRangeList skips. Such a
     * range stays on its standing but never appears in the phase's range list.
     */
    private fun transformClassificationRange(classificationRange: TeamStandingsFragment.ClassificationRange?): ConfrontClassification.ClassificationRange? {
        return classificationRange?.let {
            ConfrontClassification.ClassificationRange(
                startingPosition = it.startingPosition,
                endPosition = it.endPosition,
                name = it.name ?: "",
                color = it.color
            )
        }
    }

    /**
     * Null group entries are dropped. Only the first group's standings build the range list, and
     * with no groups the range list is empty.
     */
    private fun transformRoundRobinGroupPhase(roundRobinPhaseGroup: RoundRobinGroupPhaseFragment): ConfrontClassification.RoundRobinGroupPhase {
        val groups = roundRobinPhaseGroup.groups?.mapNotNull { transformGroups(it) }.orEmpty()
        return ConfrontClassification.RoundRobinGroupPhase(
            groups = groups,
            classificationRangeList = if (groups.isNotEmpty()) transformClassificationRangeList(groups.first().teamStandings) else emptyList()
        )
    }

    private fun transformGroups(group: RoundRobinGroupPhaseFragment.Group?): ConfrontClassification.Group? {
        return group?.let {
            ConfrontClassification.Group(
                name = it.name,
                teamStandings = it.teamStandings.mapNotNull { teamStanding ->
                    transformTeamStandings(teamStanding.teamStandingsFragment)
                }
            )
        }
    }

    /**
     * A null bracket list becomes empty. Null entries are filtered by it?.let before
     * transformBracket, which takes a non-null bracket.
     */
    private fun transformKnockoutPhase(knockoutPhaseFragment: KnockoutPhaseFragment): ConfrontClassification.KnockoutPhase =
        ConfrontClassification.KnockoutPhase(
            brackets = knockoutPhaseFragment.brackets?.mapNotNull {
                it?.let(::transformBracket)
            }.orEmpty()
        )

    /**
     * Unlike brackets, a null matches list stays null.
     */
    private fun transformBracket(bracket: KnockoutPhaseFragment.Bracket): ConfrontClassification.Bracket =
        ConfrontClassification.Bracket(
            name = bracket.name,
            matches = bracket.matches?.map(::transformMatches)
        )

    /**
     * A new TransmissionMapper is created for each match. The moment is matched by comparing its
     * rawValue with the domain enum constant names. A rawValue with no equally named constant
     * becomes UNKNOWN, and a null moment stays null.
     */
    private fun transformMatches(match: KnockoutPhaseFragment.Match): ConfrontClassification.Match =
        ConfrontClassification.Match(
            suspended = match.suspended,
            startDate = match.startDate,
            startHour = match.startHour,
            awayTeam = transformTeam(match.awayTeam?.teamFragment),
            homeTeam = transformTeam(match.homeTeam?.teamFragment),
            scoreboard = transformScoreboard(match.scoreboard),
            transmission = TransmissionMapper().transform(match.transmission?.transmissionFragment),
            winner = transformWinner(match.winner),
            moment = match.moment?.let { m -> ConfrontClassification.MatchMoment.values().firstOrNull { it.name == m.rawValue } ?: ConfrontClassification.MatchMoment.UNKNOWN }
        )

    /**
     * The penalty is built only when the source scoreboard has one; otherwise it is null.
     */
    private fun transformScoreboard(scoreboard: KnockoutPhaseFragment.Scoreboard?): Scoreboard? {
        return scoreboard?.let { sc ->
            Scoreboard(
                home = sc.home,
                away = sc.away,
                penalty = sc.penalty?.let { p -> Penalty(p.home, p.away) }
            )
        }
    }

    private fun transformWinner(winner: KnockoutPhaseFragment.Winner?): ConfrontClassification.Winner? =
        winner?.let { win ->
            ConfrontClassification.Winner(id = win.id)
        }
}
