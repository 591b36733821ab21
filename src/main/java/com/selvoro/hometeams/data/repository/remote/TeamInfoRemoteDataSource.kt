/*
 * Contract for a suspending load of one team's info by numeric id.
 */
package com.selvoro.hometeams.data.repository.remote

import app.feed.query.GetTeamInfoDataQuery

interface TeamInfoRemoteDataSource {
   suspend fun fetchTeamInfo(teamId: Int): GetTeamInfoDataQuery.Data
}
