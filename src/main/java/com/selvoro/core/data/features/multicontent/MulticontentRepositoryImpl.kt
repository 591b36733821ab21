/*
 * Fetches the raw response through the service, maps it to the domain Multicontent, and returns a
 * Result instead of throwing.
 */
package com.selvoro.core.data.features.multicontent

import com.selvoro.core.data.features.multicontent.mapper.MulticontentMapper
import com.selvoro.core.domain.entity.Multicontent
import com.selvoro.core.domain.repository.MulticontentRepository

class MulticontentRepositoryImpl(
    private val service: MulticontentService,
    private val mapper: MulticontentMapper
) : MulticontentRepository {
    override suspend fun getRaw(url: String): Result<Multicontent> =
        try {
            val dto = service.getRaw(url)
            val mapped = mapper.transform(dto)
            Result.success(mapped)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
}
