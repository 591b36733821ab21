/*
 * Resolves flags from the latest settings map, falling back to each flag's default.
 */
package com.selvoro.video.player.settings

object FeatureFlags {
    var flags = mapOf<String, Boolean>()

    fun isEnabled(type: FeatureFlag): Boolean = flags[type.key] ?: type.defaultValue
}
