/*
 * Requests location authorization for a metropolis at a latitude and longitude, returning an
 * untyped result.
 */
package com.selvoro.confront.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface GeoLocationApiRepository {
    suspend fun getLocationAuthorization(metropolisId: Int, lat: Double, lng: Double): SuspendableResult<*, *>
}
