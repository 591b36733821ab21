/*
 * Subtitle variant of the modal plugin: the options and the current choice come from the active
 * playback, and a valid pick is written back to the playback and announced as DID_SELECT_SUBTITLE.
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
import io.meltaria.player.components.SubtitleLanguage
import io.meltaria.player.plugin.PluginEntry

/**
 * Internal OverlayPlugin to manage subtitles options
 *
 * @param core A Core The core object
 */
@Keep
internal class SubtitleModalPlugin(core: Core) :
    ModalPluginBase(core, name = name) {

    /**
     * Runs after the base init, so selectedValue already holds the displayed language. The "no
     * subtitle" text is used as is, while any other value is put into the selected template and
     * prettified.
     */
    init {
        val contentText = if (selectedValue?.text == applicationContext.getString(R.string.no_subtitle_description)) {
            selectedValue?.text
        } else {
            applicationContext.getString(R.string.selected_subtitle_description)
                .format(selectedValue?.text)
                .prettifyLanguage()
        }

        label?.contentDescription =
            applicationContext.getString(R.string.subtitle_content_description)
                .format(contentText)
    }

    @Keep
    companion object {
        const val name = "subtitleModalPlugin"
        val entry = PluginEntry.Core(name, ::SubtitleModalPlugin)
    }

    override val idResource: Int
        get() = R.id.subtitle_label

    override val labelResId: Int
        get() = R.string.player_language_menu_subtitle_label

    /**
     * orEmpty yields an empty set when there is no playback, so the base hides the row.
     */
    override fun getOptions() = core.activePlayback?.availableSubtitles.orEmpty()

    override fun getSelectedOption(): LanguageInfo {
        // With no playback or no selection, this reports subtitles as off.
        return core.activePlayback?.selectedSubtitle ?: LanguageInfo(SubtitleLanguage.OFF.value)
    }

    override fun onSelectOption(languageInfo: LanguageInfo) {
        val playback = core.activePlayback
        // Null-safe check: if there is no active playback, or the language is not among its
        // subtitles, nothing changes and no event fires.
        if (playback?.availableSubtitles?.contains(languageInfo) != true) {
            return
        }
        playback.selectedSubtitle = languageInfo
        val info = bundleOf(EventData.SELECTED_SUBTITLE.value to languageInfo)
        core.trigger(Event.DID_SELECT_SUBTITLE.value, info)
    }
}
