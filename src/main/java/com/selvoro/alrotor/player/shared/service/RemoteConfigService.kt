/*
 * Answers each typed lookup by fetching the current remote config from the repository and finding
 * the key in it. All five getters share one generic helper, which infers the requested type from
 * each getter's return type.
 */
package com.selvoro.alrotor.player.shared.service

import com.selvoro.alrotor.player.shared.data.remoteconfig.IRemoteConfigRepository

class RemoteConfigService(
    private val remoteConfigRepository: IRemoteConfigRepository,
) : IRemoteConfigService {
    /**
     * Returns null when the repository has no config at all, before the key is looked up.
     */
    private fun <T> get(key: String): T? {
        return remoteConfigRepository.getRemoteConfig()?.findValue(key)
    }

    override fun getString(key: String): String? {
        return get(key)
    }

    override fun getBoolean(key: String): Boolean? {
        return get(key)
    }

    override fun getInt(key: String): Int? {
        return get(key)
    }

    override fun getLong(key: String): Long? {
        return get(key)
    }

    override fun getDouble(key: String): Double? {
        return get(key)
    }
}
