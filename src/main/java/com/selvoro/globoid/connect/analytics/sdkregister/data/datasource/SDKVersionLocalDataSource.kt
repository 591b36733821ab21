/*
 * Abstracts reading and writing the last stored SDK version string.
 */
package com.selvoro.globoid.connect.analytics.sdkregister.data.datasource

interface SDKVersionLocalDataSource {
    suspend fun get(): String?
    suspend fun set(version: String)
}
