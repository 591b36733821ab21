package repository

import app.rail.RailInfo

/** Loads a rail of short videos of a tenant. */
interface ShortVideosRepository {
    suspend fun fetchVideos(railId: String, tenant: String): Result<RailInfo>
}
