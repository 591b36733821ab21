/*
 * Wraps the geolocation authorization call so callers get a SuspendableResult instead of
 * exceptions.
 */
package com.selvoro.confront.data

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.domain.entity.GeolocationApiSuccessResponse
import com.selvoro.confront.domain.repository.GeoLocationApiRepository

class GeoLocationApiRepositoryImpl(
    private val api: GeoLocationServiceAPI,
) : GeoLocationApiRepository {
    override suspend fun getLocationAuthorization(
        transmissionVideoId: Int,
        latitude: Double,
        longitude: Double
    ): SuspendableResult<GeolocationApiSuccessResponse, Exception> {
        // Any exception from the Retrofit call, such as an HTTP error or a network failure,
        // becomes a failure result.
        return SuspendableResult.of {
            api.getLocation(transmissionVideoId, latitude, longitude)
        }
    }
}
