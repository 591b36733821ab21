/*
 * Provides team data from two sources. getTeamInfo fetches one team remotely and maps it with
 * toTeamInfoNewHome, turning any failure into a logged Result.failure. getTeamInfoFromSource reads
 * the bundled mosaic_teams_raw.json asset with Gson and flattens its team aggregators into Entity
 * values.
 */
package com.selvoro.hometeams.data.repository.impl

import android.content.Context
import com.selvoro.core.domain.entity.Entity
import com.selvoro.hometeams.data.model.Root
import com.selvoro.hometeams.data.model.TeamInfoNewHome
import com.selvoro.hometeams.data.repository.remote.TeamInfoRemoteDataSource
import com.selvoro.hometeams.domain.TeamInfoRepository
import com.google.gson.Gson
import logging.Logger

class TeamInfoRepositoryImpl(
    private val teamInfoRemoteDataSource: TeamInfoRemoteDataSource,
    private val context: Context,
) : TeamInfoRepository {
    override suspend fun getTeamInfo(id: Int): Result<TeamInfoNewHome> =
        try {
            val data = teamInfoRemoteDataSource.fetchTeamInfo(id)
            val teamInfo = data.toTeamInfoNewHome()
            Result.success(teamInfo)
        } catch (e: Exception) {
            // Only the message is logged, at debug level. The exception itself goes back to the
            // caller inside the Result.
            Logger.d("Error fetching team info for id $id: ${e.message}")
            Result.failure(e)
        }

    /**
     * This function is not suspend and reads the asset on the calling thread. A missing file,
     * malformed JSON or a missing nested field all end as Result.failure, without logging.
     */
    override fun getTeamInfoFromSource(): Result<List<Entity>> =
        try {
            val gson = Gson()
            val jsonString =
                context.assets.open("mosaic_teams_raw.json").bufferedReader().use { it.readText() }
            val root = gson.fromJson(jsonString, Root::class.java)

            // Keeps the aggregator order and each team list's order. A team listed under several
            // aggregators appears once per aggregator.
            val allTeams =
                root.data.userCustomOnboarding.teamAggregators
                    .flatMap { aggregator ->
                        aggregator.teams.map { team ->
                            Entity(
                                id = team.id,
                                name = team.name,
                                nickName = team.nickName,
                                badgeSvg = team.badgeSvg,
                                feedUrl = team.feedUrl,
                                badgePng = team.badgePng,
                            )
                        }
                    }

            Result.success(allTeams)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
