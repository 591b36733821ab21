/*
 * Suspending contract for fetching the remote config from a remote source, which may yield null.
 */
package com.selvoro.alrotor.player.shared.data.remoteconfig

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig

interface IRemoteConfigRemoteDataSource {
    suspend fun fetchRemoteConfig(): RemoteConfig?
}
