/*
 * Typed read access to remote configuration values by key, with nullable results.
 */
package com.selvoro.alrotor.player.shared.service

interface IRemoteConfigService {
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean?
    fun getInt(key: String): Int?
    fun getLong(key: String): Long?
    fun getDouble(key: String): Double?
}
