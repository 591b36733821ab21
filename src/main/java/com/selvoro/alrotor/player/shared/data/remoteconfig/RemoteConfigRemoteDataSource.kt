/*
 * Maps the API's success-or-error response to a nullable config. Success returns its payload and
 * error returns null, so callers cannot tell why a fetch produced nothing.
 */
package com.selvoro.alrotor.player.shared.data.remoteconfig

import com.selvoro.alrotor.player.shared.api.RemoteConfigApi
import com.selvoro.alrotor.player.shared.api.Response
import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig

class RemoteConfigRemoteDataSource(
    private val remoteConfigApi: RemoteConfigApi = RemoteConfigApi()
) : IRemoteConfigRemoteDataSource {

    override suspend fun fetchRemoteConfig(): RemoteConfig? {
        return when (val response = remoteConfigApi.fetch()) {
            is Response.Success -> response.data
            is Response.Error -> null
        }
    }
}
