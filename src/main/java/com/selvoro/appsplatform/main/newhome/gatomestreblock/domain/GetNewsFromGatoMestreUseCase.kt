/*
 * Defines a suspending, invokable contract that returns a HighlightItemModel on success or an
 * Exception on failure.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.newhome.model.HighlightItemModel

interface GetNewsFromGatoMestreUseCase {
    suspend operator fun invoke(): SuspendableResult<HighlightItemModel, Exception>
}
