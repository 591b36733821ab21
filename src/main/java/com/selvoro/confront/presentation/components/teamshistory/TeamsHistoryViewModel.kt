/*
 * Turns a TeamsHistory into the screen state for comparing a home team with an away team,
 * published through a StateFlow that starts as Idle. setTeamsHistory builds two fixed-length lists
 * of recent match results and a list of stat rows, then replaces the state with a single Success
 * holding all three. Each stat row appears only when both teams have that value. Its advantage
 * flags mark the better side: lower is better for position, yellow cards and expulsions, and
 * higher is better for points and corners. On a tie neither side is flagged.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.lifecycle.ViewModel

import com.selvoro.confront.domain.entity.StandingsType
import com.selvoro.confront.domain.entity.StatisticType
import com.selvoro.confront.domain.entity.TeamsHistory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Sets both how many recent results are read per team and the length each result list is padded
 * to, so both lists always come out with exactly this many entries.
 */
private const val MAX_SCOUTS = 5

class TeamsHistoryViewModel : ViewModel() {

    /**
     * Only setTeamsHistory writes this. Observers see it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow<TeamsHistoryUiState>(TeamsHistoryUiState.Idle)

    val uiState: StateFlow<TeamsHistoryUiState>
        get() = _uiState

    /**
     * Each call replaces the whole state in one assignment, so observers never see one team's
     * results without the other's or without the rows.
     */
    fun setTeamsHistory(teamsHistory: TeamsHistory) {
        val latestHomeTeamResultList = parseLatestResults(teamsHistory, true)
        val latestAwayTeamResultList = parseLatestResults(teamsHistory, false)
        val scoutRows = parseScouts(teamsHistory)

        _uiState.value = TeamsHistoryUiState.Success(
            latestHomeTeamResultList,
            latestAwayTeamResultList,
            scoutRows
        )
    }

    /**
     * A null team or a null result list becomes an empty list and then five UNKNOWN entries. For
     * example, an away team with results r1, r2, r3 maps to [r1, r2, r3], is padded to [r1, r2,
     * r3, UNKNOWN, UNKNOWN] and is then reversed to [UNKNOWN, UNKNOWN, r3, r2, r1].
     */
    private fun parseLatestResults(teamsHistory: TeamsHistory, isHomeTeam: Boolean): List<MatchResultType> {
        val matchResults = if (isHomeTeam) {
            teamsHistory.homeTeam?.lastMatchesResults
        } else {
            teamsHistory.awayTeam?.lastMatchesResults
        }

        // The take runs before map, so at most MAX_SCOUTS results are converted and their input
        // order is kept until the optional reverse.
        return matchResults
            .orEmpty()
            .take(MAX_SCOUTS)
            .map { result -> MatchResultType.fromMatchResult(result) }
            .toMutableList()
            .also { list ->
                // Pad with unknown results so both teams always show the same number of matches
                list.takeIf { it.size < MAX_SCOUTS }?.let { smallerList ->
                    repeat(MAX_SCOUTS - smallerList.size) {
                        smallerList.add(MatchResultType.UNKNOWN)
                    }
                }

                // Reversing after padding puts the away team's UNKNOWN entries at the front, while
                // the home team's stay at the end.
                if (!isHomeTeam) {
                    list.reverse()
                }
            }
    }

    /**
     * For each statistic, firstOrNull takes the first entry of the matching type, so any later
     * duplicates are ignored. Rows are added in a fixed order (position, points, corners, yellow
     * cards, expulsions), and a row is skipped when either side's value is missing. The mutable
     * builder is returned as a read-only list.
     */
    private fun parseScouts(teamsHistory: TeamsHistory): List<ScoutRowData> {
        val homeTeamStandingList = teamsHistory.homeTeam?.standings
        val awayTeamStandingList = teamsHistory.awayTeam?.standings
        val homeTeamStatisticsList = teamsHistory.homeTeam?.statistics
        val awayTeamStatisticsList = teamsHistory.awayTeam?.statistics

        return mutableListOf<ScoutRowData>().apply {
            val homePosition = homeTeamStandingList?.firstOrNull { standing ->
                standing.standingsType == StandingsType.POSITION
            }?.value
            val awayPosition = awayTeamStandingList?.firstOrNull { standing ->
                standing.standingsType == StandingsType.POSITION
            }?.value

            val homePoints = homeTeamStandingList?.firstOrNull { standing ->
                standing.standingsType == StandingsType.POINTS
            }?.value
            val awayPoints = awayTeamStandingList?.firstOrNull { standing ->
                standing.standingsType == StandingsType.POINTS
            }?.value

            val homeCorners = homeTeamStatisticsList?.firstOrNull { statistic ->
                statistic.statisticType == StatisticType.CORNER_KICK
            }?.value
            val awayCorners = awayTeamStatisticsList?.firstOrNull { statistic ->
                statistic.statisticType == StatisticType.CORNER_KICK
            }?.value

            val homeYellowCards = homeTeamStatisticsList?.firstOrNull { statistic ->
                statistic.statisticType == StatisticType.YELLOW_CARD
            }?.value
            val awayYellowCards = awayTeamStatisticsList?.firstOrNull { statistic ->
                statistic.statisticType == StatisticType.YELLOW_CARD
            }?.value

            val homeExpulsions = homeTeamStatisticsList?.firstOrNull { statistic ->
                statistic.statisticType == StatisticType.EXPULSION
            }?.value
            val awayExpulsions = awayTeamStatisticsList?.firstOrNull { statistic ->
                statistic.statisticType == StatisticType.EXPULSION
            }?.value

            // A smaller position number is the advantage. With home 3 and away 7, home is flagged
            // and away is not. With 5 and 5, neither is flagged.
            if (homePosition != null && awayPosition != null) {
                val isWinnerHomePosition = if (homePosition == awayPosition) {
                    false
                } else {
                    homePosition < awayPosition
                }

                // The away flag is the negation of the home flag only when the values differ, so
                // exactly one side is marked on unequal values.
                val isWinnerAwayPosition = if (homePosition == awayPosition) {
                    false
                } else {
                    !isWinnerHomePosition
                }

                // Position values are printed as-is with an ordinal sign appended, without
                // formatNumber.
                add(
                    ScoutRowData(
                        name = "Posição",
                        homeScout = "$homePosition\u00BA",
                        awayScout = "$awayPosition\u00BA",
                        homeIsAdvantage = isWinnerHomePosition,
                        awayIsAdvantage = isWinnerAwayPosition
                    )
                )
            }

            // A higher points total is the advantage. Points are printed with toString, unlike the
            // averaged rows below.
            if (homePoints != null && awayPoints != null) {
                val isWinnerHomePoints = if (homePoints == awayPoints) {
                    false
                } else {
                    homePoints > awayPoints
                }

                val isWinnerAwayPoints = if (homePoints == awayPoints) {
                    false
                } else {
                    !isWinnerHomePoints
                }

                add(
                    ScoutRowData(
                        name = "Pontuação",
                        homeScout = homePoints.toString(),
                        awayScout = awayPoints.toString(),
                        homeIsAdvantage = isWinnerHomePoints,
                        awayIsAdvantage = isWinnerAwayPoints
                    )
                )
            }

            // A higher corner average is the advantage. With home 5.5 and away 4.0, home is
            // flagged and the row shows "5,5" and "4".
            if (homeCorners != null && awayCorners != null) {
                val isWinnerHomeCorners = if (homeCorners == awayCorners) {
                    false
                } else {
                    homeCorners > awayCorners
                }

                val isWinnerAwayCorners = if (homeCorners == awayCorners) {
                    false
                } else {
                    !isWinnerHomeCorners
                }

                add(
                    ScoutRowData(
                        name = "Escanteios (Média)",
                        homeScout = homeCorners.formatNumber(),
                        awayScout = awayCorners.formatNumber(),
                        homeIsAdvantage = isWinnerHomeCorners,
                        awayIsAdvantage = isWinnerAwayCorners
                    )
                )
            }

            // Fewer yellow cards is the advantage, so the comparison is reversed from the points
            // and corners rows.
            if (homeYellowCards != null && awayYellowCards != null) {
                val isWinnerHomeYellowCards = if (homeYellowCards == awayYellowCards) {
                    false
                } else {
                    homeYellowCards < awayYellowCards
                }

                val isWinnerAwayYellowCards = if (homeYellowCards == awayYellowCards) {
                    false
                } else {
                    !isWinnerHomeYellowCards
                }

                add(
                    ScoutRowData(
                        name = "Cartões Amarelos (Média)",
                        homeScout = homeYellowCards.formatNumber(),
                        awayScout = awayYellowCards.formatNumber(),
                        homeIsAdvantage = isWinnerHomeYellowCards,
                        awayIsAdvantage = isWinnerAwayYellowCards
                    )
                )
            }

            // Fewer expulsions is the advantage, using the same lower-wins rule as yellow cards.
            if (homeExpulsions != null && awayExpulsions != null) {
                val isWinnerHomeExpulsions = if (homeExpulsions == awayExpulsions) {
                    false
                } else {
                    homeExpulsions < awayExpulsions
                }

                val isWinnerAwayExpulsions = if (homeExpulsions == awayExpulsions) {
                    false
                } else {
                    !isWinnerHomeExpulsions
                }

                add(
                    ScoutRowData(
                        name = "Expulsões",
                        homeScout = homeExpulsions.formatNumber(),
                        awayScout = awayExpulsions.formatNumber(),
                        homeIsAdvantage = isWinnerHomeExpulsions,
                        awayIsAdvantage = isWinnerAwayExpulsions
                    )
                )
            }
        }.toList()
    }
}

/**
 * Rounds to one decimal and makes the comma the decimal separator, then removes a ",0" so whole
 * numbers lose their decimal. For example, 3.0 becomes "3.0", then "3,0", then "3". A value of
 * 4.26 becomes "4.3", then "4,3". String.format uses the default locale, so the separator may
 * already be a comma before the replace.
 */
private fun Double.formatNumber(): String =
    String.format("%.1f", this)
        .replace(".", ",")
        .replace(",0", "")
