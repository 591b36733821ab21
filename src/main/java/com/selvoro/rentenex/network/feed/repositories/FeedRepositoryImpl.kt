package com.selvoro.rentenex.network.feed.repositories

import app.network2.ApiResult
import app.network2.toApiResult
import app.rail.RailInfo
import app.rail.RailMapper
import com.selvoro.rentenex.network.feed.services.FeedService
import repository.ShortVideosRepository

/**
 * A [ShortVideosRepository] implementation.
 *
 * @property service consumes the short videos http api; its response is mapped to a [ApiResult] object.
 */
internal class FeedRepositoryImpl(private val service: FeedService) : ShortVideosRepository {
    /**
     * Always returns a Result. railId goes both to the request and to the mapper.
     */
    override suspend fun fetchVideos(railId: String, tenant: String): Result<RailInfo> {
        return try {
            when (val result = service.getVideos(railId, tenant).toApiResult()) {
                is ApiResult.Success -> Result.success(RailMapper.toRailInfo(railId, result.value))
                is ApiResult.Failure -> Result.failure(Throwable("Http request status code is ${result.error}"))
            }
        } catch (throwable: Throwable) {
            // Exceptions from the request or from RailMapper come back as a failed Result and are
            // never rethrown.
            Result.failure(throwable)
        }
    }
}
