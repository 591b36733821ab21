/*
 * Carries the player-environment event's fields and exposes them as the name, version and string
 * map that HorizonSchema2 requires.
 */
package com.selvoro.video.player.plugin.core.horizon.environment

import com.selvoro.video.player.plugin.core.horizon.HorizonSchema2

data class HorizonEnvironmentSchema(
    val playerId: String,
    val playerVersion: String,
    val playerType: String,
    val os: String,
    val deviceType: String,
    val osVersion: String,
    val application: String,
    val initialSize: String,
    val deviceModel: String?,
    val networkType: String?
) : HorizonSchema2 {
    override val version = "3.0"
    override val name = "player-environment-data"

    // Optional fields are only sent when they are known
    override val payload: Map<String, String>
        get() = mutableMapOf(
            "playerId" to playerId,
            "playerVersion" to playerVersion,
            "playerType" to playerType,
            "os" to os,
            "deviceType" to deviceType,
            "osVersion" to osVersion,
            "application" to application,
            "initialSize" to initialSize
        ).also {
            // The getter builds a fresh map on each read: the eight required keys are always
            // present and each null optional key is left out, so the map holds eight to ten
            // entries.
            deviceModel?.let { deviceModel -> it["deviceModel"] = deviceModel }
            networkType?.let { networkType -> it["networkType"] = networkType }
        }
}
