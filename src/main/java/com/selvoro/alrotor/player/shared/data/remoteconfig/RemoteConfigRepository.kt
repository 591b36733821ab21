/*
 * Serves the remote config from local storage and refreshes that storage once in the background
 * when the repository is constructed. The init block launches refresh on the scope. Refresh
 * fetches remotely and saves only a non-null result, so a failed fetch keeps the previously stored
 * config. getRemoteConfig only reads storage, so a call made before the refresh finishes returns
 * the older config, or null on a first run.
 */
package com.selvoro.alrotor.player.shared.data.remoteconfig

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigRepository(
    private val remoteConfigLocalDataSource: RemoteConfigLocalDataSource =
        RemoteConfigLocalDataSource(),
    private val remoteConfigRemoteDataSource: RemoteConfigRemoteDataSource =
        RemoteConfigRemoteDataSource(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    scope: CoroutineScope = CoroutineScope(dispatcher)
) : IRemoteConfigRepository {

    init {
        scope.launch {
            refresh()
        }
    }

    private suspend fun refresh() {
        remoteConfigRemoteDataSource.fetchRemoteConfig()?.let { remoteConfig ->
            remoteConfigLocalDataSource.saveRemoteConfig(remoteConfig)
        }
    }

    override fun getRemoteConfig(): RemoteConfig? {
        return remoteConfigLocalDataSource.getRemoteConfig()
    }

}
