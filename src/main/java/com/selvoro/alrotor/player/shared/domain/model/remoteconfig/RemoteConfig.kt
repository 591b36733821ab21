/*
 * Wraps a key-value map of remote configuration values, each one serialized through
 * AnyValueSerializer.
 */
package com.selvoro.alrotor.player.shared.domain.model.remoteconfig

import com.selvoro.alrotor.player.shared.serializer.AnyValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfig(
    private val data: Map<String, @Serializable(AnyValueSerializer::class) Any?>
) {
    /**
     * The cast is erased, so a missing key yields null and a wrong type fails only where the
     * caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findValue(key: String): T = data[key] as T
}
