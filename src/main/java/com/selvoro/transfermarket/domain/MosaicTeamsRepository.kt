/*
 * Declares the contract for fetching all team groups as a Result.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.GroupTeamsModel

public interface MosaicTeamsRepository {
    public suspend fun fetchTeams(): Result<List<GroupTeamsModel>>
}
