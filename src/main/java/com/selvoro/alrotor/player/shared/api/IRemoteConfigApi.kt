package com.selvoro.alrotor.player.shared.api

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig

/**
 * Remote configuration interface.
 */
interface IRemoteConfigApi {

    /**
     * Fetches Player remote configurations.
     *
     * @return [Response]
     */
    suspend fun fetch(): Response<RemoteConfig>
}
