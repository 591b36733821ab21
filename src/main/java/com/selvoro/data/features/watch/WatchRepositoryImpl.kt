package com.selvoro.data.features.watch

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.watch.mappers.WatchDtoMapper
import com.selvoro.domain.entity.Watch
import com.selvoro.domain.extensions.format
import com.selvoro.domain.repository.WatchRepository
import java.util.Date

/**
 * Watch Repository
 *
 * @param watchService to get it
 * @param watchDtoMapper to convert dto to domain entity
 */
class WatchRepositoryImpl(
  private var watchService: WatchService,
  private var watchDtoMapper: WatchDtoMapper
) : WatchRepository {

  /**
   * The date becomes the path segment of the service request.
   */
  override suspend fun getByDate(date: Date): SuspendableResult<Watch, Exception> {
    // Network, HTTP and mapping exceptions come back as a failure result rather than being thrown
    // to the caller.
    return SuspendableResult.of { watchDtoMapper.transform(watchService.get(date.format())) }
  }
}
