/*
 * Declares how callers fetch the championship list as domain entities, wrapped in a result that
 * may fail.
 */
package com.selvoro.core.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.personalization.Championship

interface ChampionshipUseCase {
    suspend fun getChampionships(): SuspendableResult<List<Championship>, *>
}
