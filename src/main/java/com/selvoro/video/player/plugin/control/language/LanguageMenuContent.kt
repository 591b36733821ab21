/*
 * Base for a language menu panel, where subclasses supply the layout and this class builds one
 * adapter for audio and one for subtitles. Each adapter is sorted and preselected from the
 * Playback. A tap flows from the adapter callback to onAudioSelected or onSubtitleSelected, which
 * set the choice on the playback, trigger the matching core event and move the checkmark. The
 * choice is then announced for accessibility. The container view is inflated lazily, on first
 * access.
 */
package com.selvoro.video.player.plugin.control.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.selvoro.video.player.extensions.isAccessibilityEnabled
import com.selvoro.video.player.util.isAmazonDevice
import com.selvoro.video.player.util.sortedLanguages
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.Playback

abstract class LanguageMenuContent(
    private val core: Core,
    private val playback: Playback,
    private val listener: LanguageMenuListener
) {
    @LayoutRes
    abstract fun getLayoutResId(): Int
    open fun onReset() {}

    /**
     * The property getter would otherwise get the same JVM name as the explicit getContainer()
     * method and clash with it.
     */
    @get:JvmName("containerView")
    private val container: ViewGroup by lazy {
        val context = BaseObject.applicationContext
        val root = ConstraintLayout(context)
        LayoutInflater.from(context).inflate(getLayoutResId(), root, false) as ViewGroup
    }

    /**
     * Both adapters are built during construction, so their lists reflect the options the playback
     * offers at that moment.
     */
    private val audioAdapter =
        ActionButton(
            playback.availableAudios
                .sortedLanguages(),
            playback.selectedAudio,
            { pair ->
                onAudioSelected(pair.first)
                // Runs after onAudioSelected, so the selection is updated before it is spoken.
                announceSelection(pair.second)
            })

    private val subtitleAdapter =
        ActionButton(
            playback.availableSubtitles
                .sortedLanguages(),
            playback.selectedSubtitle,
            { pair ->
                onSubtitleSelected(pair.first)
                announceSelection(pair.second)
            })

    /**
     * The adapter is given playback.selectedAudio rather than audio, so if selectAudio ignored the
     * value, the checkmark stays on the current choice. Overrides should call super to keep this.
     */
    open fun onAudioSelected(audio: LanguageInfo) {
        selectAudio(audio)
        getAudioAdapter().setSelection(playback.selectedAudio)
    }

    open fun onSubtitleSelected(subtitle: LanguageInfo) {
        selectSubtitle(subtitle)
        getSubtitleAdapter().setSelection(playback.selectedSubtitle)
    }

    fun getContainer(): ViewGroup = container

    protected fun isAccessibilityOn(): Boolean {
        return core.options.isAccessibilityEnabled
    }

    protected open fun getAudioAdapter(): ActionButton = audioAdapter

    protected open fun getSubtitleAdapter(): ActionButton = subtitleAdapter

    private fun selectAudio(languageInfo: LanguageInfo) {
        // A language missing from availableAudios is ignored, and no event fires.
        if (playback.availableAudios.contains(languageInfo)) {
            playback.selectedAudio = languageInfo
            core.trigger(
                Event.DID_SELECT_AUDIO.value,
                bundleOf(EventData.SELECTED_AUDIO.value to languageInfo)
            )
        }
    }

    private fun selectSubtitle(languageInfo: LanguageInfo) {
        if (playback.availableSubtitles.contains(languageInfo)) {
            playback.selectedSubtitle = languageInfo
            core.trigger(
                Event.DID_SELECT_SUBTITLE.value,
                bundleOf(EventData.SELECTED_SUBTITLE.value to languageInfo)
            )
        }
    }

    fun getPlayback(): Playback = playback
    
    /**
     * For example, ("Audio", "English", 3) gives "Audio, contém 3 opções, Selecionado English";
     * only counts 1 and 2 are spelled out as words.
     */
    protected fun buildDescription(label: String, selected: String, count: Int): String {
        val optionCount = when (count) {
            1 -> "uma opção"
            2 -> "duas opções"
            else -> "$count opções"
        }
        return "$label, contém $optionCount, Selecionado $selected"
    }

    private fun announceSelection(contentDescription: String) {
        // No announcement is made on Amazon devices.
        if (!isAmazonDevice()) {
            getContainer().announceForAccessibility("Selecionado: $contentDescription")
        }
    }

    interface LanguageMenuListener {
        fun onCloseClicked()
    }
}
