/*
 * Sends a single player-environment event to horizon as soon as the plugin is constructed. The
 * companion's entry builds the event reporter, a network helper from the application context and
 * the PlayerInfo from the shared dependency graph, then passes them to the constructor. The
 * constructor's init block builds a HorizonEnvironmentSchema from fixed strings, DeviceData, the
 * form factor and the connection type, and hands it to the reporter.
 */
package com.selvoro.video.player.plugin.core.horizon.environment

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.selvoro.video.player.device.DeviceData
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import com.selvoro.video.player.util.NetworkInfoHelper
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry

internal class HorizonEnvironmentPlugin @VisibleForTesting constructor(
    core: Core,
    private val horizonClientWrapper: HorizonEventReporter,
    private val networkManager: NetworkInfoHelper,
    private val platformInfo: PlayerInfo
) : HorizonBasePlugin(
    core,
    "horizonEnvironmentPlugin"
) {

    init {
        // This runs during construction, so the core and every constructor dependency must already
        // be usable, and nothing here sends the event a second time.
        reportPlayerEnvironment()
    }

    private fun reportPlayerEnvironment() {
        // deviceModel is never null here (manufacturer M and model X give "M X"), so networkType
        // is the only optional field that can be left out of the payload.
        val schema = HorizonEnvironmentSchema(
            playerId = getPlayerId2(),
            playerVersion = "48.0.0",
            playerType = "android",
            os = DeviceData.os,
            deviceType = platformInfo.formFactor,
            osVersion = DeviceData.osVersion.toString(),
            application = "com.selvoro.video.player",
            initialSize = "0x0",
            deviceModel = "${DeviceData.manufacturer} ${DeviceData.model}",
            networkType = networkManager.getConnectionType()
        )
        horizonClientWrapper.send(schema)
    }

    @Keep
    companion object {
        val entry = PluginEntry.Core("horizonEnvironmentPlugin") { core ->
            val client = HorizonEventReporter(HorizonBasePlugin.horizonClient)
            val networkManager = NetworkInfoHelper(BaseObject.applicationContext)
            // getValue throws if no PlayerInfo factory is registered, so plugin creation fails
            // instead of sending partial data.
            val platformInfo = SharedDependencyGraph.dependencies.getValue(PlayerInfo::class).invoke() as PlayerInfo
            HorizonEnvironmentPlugin(
                core,
                client,
                networkManager,
                platformInfo
            )
        }
    }
}
