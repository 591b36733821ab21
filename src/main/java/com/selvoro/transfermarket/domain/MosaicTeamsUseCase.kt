/*
 * Declares the contract that returns team groups, or null.
 */
package com.selvoro.transfermarket.domain

import com.selvoro.transfermarket.data.GroupTeamsModel

public interface MosaicTeamsUseCase {
    public suspend fun getMosaicTeams(): List<GroupTeamsModel>?
}
