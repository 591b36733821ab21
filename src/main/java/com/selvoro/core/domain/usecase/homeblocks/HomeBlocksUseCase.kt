/*
 * Declares two accessors for the list of home blocks.
 */
package com.selvoro.core.domain.usecase.homeblocks

import com.selvoro.core.domain.entity.HomeBlock

interface HomeBlocksUseCase {
    fun getHomeBlocksOrder(): List<HomeBlock>
    fun getStackedHomeBlockList(): List<HomeBlock>
}
