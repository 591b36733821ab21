/*
 * Declares a suspending, invokable use case that yields one highlight block model or an exception.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.newhome.model.HighlightItemModel

interface GetNewsFromOlympicsUseCase {
    suspend operator fun invoke(): SuspendableResult<HighlightItemModel, Exception>
}
