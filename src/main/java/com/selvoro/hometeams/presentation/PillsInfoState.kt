/*
 * Models the pills load as idle, failed with its Throwable, empty, or loaded with team info paired
 * with its pill list.
 */
package com.selvoro.hometeams.presentation

import com.selvoro.hometeams.data.model.PillsInfo
import com.selvoro.hometeams.data.model.TeamInfo
import kotlin.Pair

sealed class PillsInfoState {
    data object Idle : PillsInfoState()
    data class Failure(val error: Throwable) : PillsInfoState()
    data class Success(val data: Pair<TeamInfo, List<PillsInfo>>) : PillsInfoState()
    data object Empty : PillsInfoState()
}
