/*
 * Loads team info with a single uncached Apollo query, passing the id as a present optional.
 */
package com.selvoro.hometeams.data.repository.remote

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional

class TeamInfoRemoteDataSourceImpl(
   private val apolloClient: ApolloClient,
) : TeamInfoRemoteDataSource {
   override suspend fun fetchTeamInfo(teamId: Int): GetTeamInfoDataQuery.Data {
      val response =
         apolloClient
            .query(
               query =
                  GetTeamInfoDataQuery(
                     id = Optional.present(teamId),
                  ),
            ).execute()

      // dataOrThrow throws instead of returning null when the response carries no data.
      return response.dataOrThrow()
   }
}
