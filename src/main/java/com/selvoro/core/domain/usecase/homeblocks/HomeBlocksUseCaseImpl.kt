/*
 * Builds the home screen block order from a JSON string held by HomeBlocksRepository. The string
 * is parsed with Gson, blocks outside a fixed set of six sections are dropped, and the rest are
 * sorted by position. getHomeBlocksOrder simply delegates to getStackedHomeBlockList.
 */
package com.selvoro.core.domain.usecase.homeblocks

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.domain.entity.HomeBlock
import com.selvoro.core.domain.repository.HomeBlocksRepository
import com.google.gson.Gson
import logging.Logger

class HomeBlocksUseCaseImpl(
    private val homeBlocksRepository: HomeBlocksRepository,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) : HomeBlocksUseCase {

    private fun getHomeBlocksList(): List<HomeBlock> {
        val json = homeBlocksRepository.getHomeBlocksOrder()
        // A parse error is logged and gives an empty list instead of an exception.
        return try {
            Gson().fromJson(json, Array<HomeBlock>::class.java).toList()
        } catch (e: Exception) {
            Logger.e(e)
            listOf()
        }
    }

    override fun getHomeBlocksOrder(): List<HomeBlock> = getStackedHomeBlockList()

    override fun getStackedHomeBlockList(): List<HomeBlock> {
        val availableSections = listOf(
            EnumBlock.GE_NOW.section,
            EnumBlock.TRENDING.section,
            EnumBlock.SECONDARY_TEAMS.section,
            EnumBlock.GATO_MESTRE.section,
            EnumBlock.HEART_TEAM.section,
            EnumBlock.TRANSFER_MARKET.section
        )
        // sortedBy is stable, so blocks with an equal position keep their JSON order.
        return getHomeBlocksList()
            .filter { availableSections.contains(it.section) }
            .sortedBy { it.position }
    }
}
