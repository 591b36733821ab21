package com.selvoro.appsplatform.main.newhome.trendingblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.newhome.model.HighlightItemModel

/**
 * Loads the trending news block, yielding either the assembled highlight model or the exception
 * that stopped it.
 */
interface GetNewsFromTrendingUseCase {
    suspend operator fun invoke(): SuspendableResult<HighlightItemModel, java.lang.Exception>
}
