/*
 * Fetches the watch data for one day from the service and maps it into the domain Watch entity,
 * reporting any thrown exception as a failed result.
 */
package com.selvoro.core.data.features.watch

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.watch.mappers.WatchDtoMapper
import com.selvoro.core.domain.entity.Watch
import com.selvoro.domain.extensions.format
import com.selvoro.core.domain.repository.WatchRepository
import java.util.Date

class WatchRepositoryImpl(private var watchService: WatchService,
                          private var watchDtoMapper: WatchDtoMapper) : WatchRepository {
    override suspend fun getByDate(date: Date): SuspendableResult<Watch, Exception> {
        // Exceptions from the request or the mapper become a failure value instead of propagating
        // to the caller.
        return SuspendableResult.of {
            watchDtoMapper.transform(watchService.get(date.format()))
        }
    }
}
