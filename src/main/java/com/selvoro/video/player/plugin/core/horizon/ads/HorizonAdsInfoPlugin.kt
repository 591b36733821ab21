/*
 * Reports each ad load on the active playback to Horizon. On every playback change it listens for
 * the did-load-ad event. The handler needs both a session id and a bundle; it reads the bundle's
 * advertisement entry and sends it as a HorizonAdSchema through the reporter. Instances come from
 * the entry, which wraps the shared Horizon client, and that client may be null.
 */
package com.selvoro.video.player.plugin.core.horizon.ads

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.plugin.container.AdsInfo
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

internal class HorizonAdsInfoPlugin(
    core: Core,
    private val horizonClientWrapper: HorizonEventReporter
) : HorizonBasePlugin(core, NAME) {

    override fun onPlaybackChanged(playback: Playback) {
        super.onPlaybackChanged(playback)
        // The id is stored so the base class removes this listener when the active playback
        // changes again.
        playbackListenerIds += listenTo(playback, PlayerEvent.DID_LOAD_AD.value, ::handleEvent)
    }

    private fun handleEvent(bundle: Bundle?) {
        withSessionId {
            bundle?.sendAdsInfo(this, it)
        }
    }

    private fun sendAdvertisement(id: String, adsInfo: AdsInfo) {
        HorizonAdSchema(id, adsInfo).let(horizonClientWrapper::send)
    }

    @Keep
    companion object {
        private const val NAME = "horizonadsinfoplugin"

        val entry = PluginEntry.Core(NAME, ::createPlugin)

        private fun createPlugin(core: Core): CorePlugin {
            val client = HorizonBasePlugin.horizonClient
            return HorizonAdsInfoPlugin(core, HorizonEventReporter(client))
        }

        private fun Bundle.sendAdsInfo(plugin: HorizonAdsInfoPlugin, id: String) {

            // Events whose bundle has no advertisement entry are skipped.
            getSerializable("advertisement")?.let { ads ->
                with(plugin) { sendAdvertisement(id, ads as AdsInfo) }
            }
        }
    }
}
