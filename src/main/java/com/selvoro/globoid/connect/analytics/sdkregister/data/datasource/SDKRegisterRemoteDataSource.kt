/*
 * Declares the suspending call that registers a given SDK version remotely.
 */
package com.selvoro.globoid.connect.analytics.sdkregister.data.datasource

interface SDKRegisterRemoteDataSource {
    suspend fun set(sdkVersion: String)
}
