/*
 * Turns playback metadata events into reports that carry one string value taken from the event
 * bundle. A fixed table pairs each event name with an extractor function. Each time the playback
 * changes, one listener per table entry is registered on the new playback, and the listener ids
 * are added to playbackListenerIds. When an event fires, its extractor turns the bundle into text.
 * Plain values become strings and language data becomes JSON through the adapter. handleEvent then
 * passes the text on, with the active playback's name as the subject.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.json.LanguageJsonAdapter
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.InternalEventData
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.Playback
import io.meltaria.player.playback.LanguageConvertedEvent
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class HorizonPlaybackMetadataPlugin internal constructor(
    core: Core,
    horizonClientWrapper: HorizonEventReporter,
    private val jsonAdapter: LanguageJsonAdapter
): HorizonEventPlugin(core, horizonClientWrapper, "horizonplaybackmetadataplugin") {

    /**
     * DID_LOOP has no useful payload, so its extractor always returns null and only the event name
     * is reported.
     */
    private val extractors = listOf<Pair<String, (Bundle) -> String?>>(
        Event.DID_LOOP.value to ::extractNothing,
        Event.DID_CHANGE_DVR_AVAILABILITY.value to ::extractDvrAvailability,
        Event.DID_UPDATE_BITRATE.value to ::extractBitrate,
        InternalEvent.DID_FIND_AUDIO.value to ::extractAvailableAudios,
        InternalEvent.DID_FIND_SUBTITLE.value to ::extractAvailableSubtitles,
        Event.DID_UPDATE_AUDIO.value to ::extractSelectedAudio,
        Event.DID_UPDATE_SUBTITLE.value to ::extractSelectedSubtitle,
        InternalEvent.DID_USE_LANGUAGE_CONVERTER.value to ::extractDidUseConverterLanguage
    )

    override fun onPlaybackChanged(playback: Playback) {
        super.onPlaybackChanged(playback)
        attachListeners(playback)
    }

    private fun attachListeners(playback: Playback) {
        // Each lambda captures its own name and extractor, so every callback reports the event it
        // was registered for and uses the matching extractor.
        playbackListenerIds += extractors.map { (name, extractor) ->
            listenTo(playback, name) { onMetadataEvent(name, extractor, it) }
        }
    }

    private fun onMetadataEvent(event: String, extractor: (Bundle) -> String?, bundle: Bundle?) {
        // A null bundle skips the extractor, and the event is still reported with a null value.
        val value = bundle?.run(extractor)
        handleEvent(event, value = value, subject = core.activePlayback?.name)
    }

    private fun extractNothing(bundle: Bundle): String? = null

    /**
     * Bundle.getBoolean returns false for a missing key, so an absent flag is reported as "false".
     */
    private fun extractDvrAvailability(bundle: Bundle): String? =
        bundle.getBoolean("available").toString()

    /**
     * Bundle.getLong returns 0 for a missing key, so an absent bitrate is reported as "0".
     */
    private fun extractBitrate(bundle: Bundle): String? =
        bundle.getLong(EventData.BITRATE.value).toString()

    /**
     * A value that is not a list yields null. List entries that are not LanguageInfo are dropped
     * before encoding, so the adapter may receive an empty list.
     */
    private fun extractAvailableAudios(bundle: Bundle): String? =
        bundle.get(InternalEventData.FOUND_AUDIOS.value).takeIf {
            it is ArrayList<*>
        }?.let { jsonAdapter.toJson((it as ArrayList<*>).filterIsInstance<LanguageInfo>()) }

    private fun extractAvailableSubtitles(bundle: Bundle): String? =
        bundle.get(InternalEventData.FOUND_SUBTITLES.value).takeIf {
            it is ArrayList<*>
        }?.let { jsonAdapter.toJson((it as ArrayList<*>).filterIsInstance<LanguageInfo>()) }

    /**
     * The safe cast means a missing key or a value of another type yields null instead of
     * throwing.
     */
    private fun extractSelectedAudio(bundle: Bundle): String? =
        (bundle.get(EventData.UPDATED_AUDIO.value)
            as? LanguageInfo)?.let { jsonAdapter.languageInfoToJson(it) }

    private fun extractSelectedSubtitle(bundle: Bundle): String? =
        (bundle.get(EventData.UPDATED_SUBTITLE.value)
            as? LanguageInfo)?.let { jsonAdapter.languageInfoToJson(it) }

    private fun extractDidUseConverterLanguage(bundle: Bundle): String? {
        val convertedEvent = bundle.get(InternalEventData.CONVERTED_LANGUAGE.value) as LanguageConvertedEvent
        return jsonAdapter.convertedEventToJson(convertedEvent)
    }

    @Keep
    companion object {
        /**
         * The registry name matches the name given to the base constructor. The factory builds the
         * plugin with a reporter over the shared Horizon client and an adapter on the application
         * context.
         */
        private val pluginEntry = PluginEntry.Core(
                name = "horizonplaybackmetadataplugin",
                factory = ::createPlugin
        )

        private fun createPlugin(core: Core): CorePlugin = HorizonPlaybackMetadataPlugin(
            core, HorizonEventReporter(HorizonBasePlugin.horizonClient),
            LanguageJsonAdapter(BaseObject.applicationContext)
        )

        val entry: PluginEntry.Core
            get() = pluginEntry
    }

}
