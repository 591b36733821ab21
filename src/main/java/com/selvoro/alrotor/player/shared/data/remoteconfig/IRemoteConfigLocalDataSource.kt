/*
 * Contract for saving one remote config locally and reading it back, or null when absent.
 */
package com.selvoro.alrotor.player.shared.data.remoteconfig

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig

interface IRemoteConfigLocalDataSource {
    fun getRemoteConfig(): RemoteConfig?
    fun saveRemoteConfig(remoteConfig: RemoteConfig)
}
