/*
 * Read-only contract that returns the current remote config, or null if there is none.
 */
package com.selvoro.alrotor.player.shared.data.remoteconfig

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig

interface IRemoteConfigRepository {
    fun getRemoteConfig(): RemoteConfig?
}
