/*
 * Exposes the active playback's audio tracks as modal options: the choices and the current
 * selection come from core.activePlayback, and a pick is written back to it and announced as a
 * core event.
 */
package com.selvoro.video.player.plugin.control.modal

import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.selvoro.video.player.R
import com.selvoro.video.player.util.prettifyLanguage
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.plugin.PluginEntry

@Keep
class AudioModalPlugin(core: Core) : ModalPluginBase(core, name) {

    /**
     * Returns an empty set when no playback is active.
     */
    override fun getOptions(): Set<LanguageInfo> {
        return core.activePlayback?.availableAudios ?: setOf()
    }

    override fun getSelectedOption(): LanguageInfo {
        return core.activePlayback?.selectedAudio
            ?: LanguageInfo("")
    }

    override fun onSelectOption(languageInfo: LanguageInfo) {
        // Drops the pick when there is no playback or the language is not offered; otherwise it
        // sets the track and triggers DID_SELECT_AUDIO with the language under SELECTED_AUDIO.
        val playback = core.activePlayback ?: return
        if (!playback.availableAudios.contains(languageInfo)) return

        playback.selectedAudio = languageInfo
        val data = bundleOf(Pair(EventData.SELECTED_AUDIO.value, languageInfo))
        core.trigger(Event.DID_SELECT_AUDIO.value, data)
    }

    override val labelResId: Int
        get() = R.string.player_language_menu_audio_label

    override val idResource: Int
        get() = R.id.audio_label

    init {
        label?.contentDescription = applicationContext
            .getString(R.string.audio_options_label_description)
            .format(selectedValue?.text.toString())
            .prettifyLanguage()
    }

    @Keep
    companion object {
        const val name = "audioModalPlugin"
        /**
         * Modal builds this plugin through this factory, passing its core.
         */
        val entry = PluginEntry.Core(name = name, factory = ::AudioModalPlugin)
    }
}
