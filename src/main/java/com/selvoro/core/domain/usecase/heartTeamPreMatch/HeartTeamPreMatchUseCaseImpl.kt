/*
 * Finds the favorite team's featured match and turns it into a HeartTeamMatchItem only when it
 * starts tomorrow, or today while its moment still equals EventMoment.FUTURE's.
 * getHeartTeamPreMatch gets the team from GetMyTeamUseCase and asks HighlightHeaderRepository for
 * that team's highlights by integer id. It then parses the featured match's start date and checks
 * it. Any missing link along this chain ends in null.
 */
package com.selvoro.core.domain.usecase.heartTeamPreMatch

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.ChampionshipPreMatch
import com.selvoro.core.domain.entity.EventMoment
import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.domain.extensions.formatDayMonth
import com.selvoro.domain.extensions.isToday
import com.selvoro.domain.extensions.isTomorrow
import com.selvoro.core.domain.extensions.toDate
import com.selvoro.core.domain.repository.HighlightHeaderRepository
import com.selvoro.core.domain.usecase.mosaicteams.GetMyTeamUseCase
import java.util.Date

class HeartTeamPreMatchUseCaseImpl(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val highlightHeaderRepository: HighlightHeaderRepository
) : HeartTeamPreMatchUseCase {

    /**
     * Replaces dashes from formatDayMonth with slashes and appends the hour after a bullet,
     * keeping only its last five characters. An hour ending in "16:00" adds " • 16:00", and a null
     * or empty hour adds nothing.
     */
    private fun Date.formatDayMonthAndHour(hour: String?): String {
        return buildString {
            append(formatDayMonth().replace("-", "/"))
            val formatHour = hour?.takeIf { it.isNotEmpty() }?.takeLast(5)
            if (formatHour != null) {
                append(" • $formatHour")
            }
        }
    }

    /**
     * Falls back from a blank popular name to a non-blank alternative name, then to name, which
     * may itself be null.
     */
    private fun ChampionshipPreMatch?.getChampionshipName(): String? =
        this?.popularName?.takeIf { it.isNotBlank() }
            ?: this?.alternativeName?.takeIf { it.isNotBlank() }
            ?: this?.name


    override suspend fun getHeartTeamPreMatch(): HeartTeamMatchItem? {
        return getMyTeamUseCase.execute()?.let { mapFavoriteTeam ->
            mapFavoriteTeam.id?.toInt()?.let { intId ->
                highlightHeaderRepository.getTeamHighlights(intId)
                    .let { result -> if (result is SuspendableResult.Success) result.value else null }
                    ?.let { teamHighlights ->
                        teamHighlights.team.featuredMatch?.let { featuredMatch ->
                            featuredMatch.startDate?.toDate()?.let { startDate ->
                                if (startDate.isTomorrow() || (startDate.isToday() && featuredMatch.moment == EventMoment.FUTURE.moment)) {
                                    HeartTeamMatchItem.create(teamHighlights)
                                } else {
                                    null
                                }
                            }
                        }
                    }
            }
        }
    }
}
