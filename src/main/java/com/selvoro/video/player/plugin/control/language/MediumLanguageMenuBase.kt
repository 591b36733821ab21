/*
 * Wires the container's views to the adapters, using view ids supplied by the subclass. Each list
 * gets a LinearLayoutManager and its adapter, and each section label gets a spoken summary. A
 * section is hidden unless the playback offers more than one option for it. All setup runs in
 * init, so the abstract id getters are called during construction, before subclass fields are set,
 * and must not depend on them. After each selection, the matching label's summary is rebuilt.
 */
package com.selvoro.video.player.plugin.control.language

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.util.formatLanguage
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.Playback

abstract class MediumLanguageMenuBase(
    core: Core,
    playback: Playback,
    listener: LanguageMenuContent.LanguageMenuListener
) : LanguageMenuContent(core, playback, listener) {
    @IdRes
    abstract fun getCloseButtonId(): Int

    @IdRes
    abstract fun getAudioLabelId(): Int

    @IdRes
    abstract fun getSubtitleLabelId(): Int

    @IdRes
    abstract fun getAudioListId(): Int

    @IdRes
    abstract fun getSubtitleListId(): Int

    /**
     * The as? cast gives null when the id is missing or the view is another type, and every caller
     * skips a null view.
     */
    protected val audioLabel by lazy { getContainer().findViewById<View>(getAudioLabelId()) as? TextView }
    protected val subtitleLabel by lazy { getContainer().findViewById<View>(getSubtitleLabelId()) as? TextView }
    protected val audioList by lazy { getContainer().findViewById<View>(getAudioListId()) as? RecyclerView }
    protected val subtitleList by lazy { getContainer().findViewById<View>(getSubtitleListId()) as? RecyclerView }

    protected val closeButton: View? by lazy {
        getContainer().findViewById<View>(getCloseButtonId())
    }

    /**
     * Runs after LanguageMenuContent's initializers, so both adapters already exist when they are
     * attached and counted here.
     */
    init {
        setupAudioList()
        setupSubtitleList()
        updateSubtitleContentDescription()
        updateAudioContentDescription()
        updateOptionsVisibility()
        closeButton?.setOnClickListener { listener.onCloseClicked() }
    }

    private fun setupAudioList() {
        audioList?.layoutManager = createLayoutManager()
        audioList?.adapter = getAudioAdapter()
    }

    private fun setupSubtitleList() {
        subtitleList?.layoutManager = createLayoutManager()
        subtitleList?.adapter = getSubtitleAdapter()
    }

    protected open fun createLayoutManager(): LinearLayoutManager =
        LinearLayoutManager(BaseObject.applicationContext)

    override fun onSubtitleSelected(subtitle: LanguageInfo) {
        super.onSubtitleSelected(subtitle)
        updateSubtitleContentDescription()
    }

    override fun onAudioSelected(audio: LanguageInfo) {
        super.onAudioSelected(audio)
        updateAudioContentDescription()
    }

    private fun updateAudioContentDescription() {
        audioLabel?.let {
            val label = BaseObject.applicationContext.getString(R.string.player_language_menu_audio_label)
            // With no audio selected, the summary names an empty selection.
            val selected = getPlayback().selectedAudio?.formatLanguage() ?: ""
            // itemCount is the size of the sorted option list given to the adapter.
            it.contentDescription = buildDescription(label, selected, getAudioAdapter().itemCount)
        }
    }

    private fun updateSubtitleContentDescription() {
        subtitleLabel?.let {
            val label = BaseObject.applicationContext.getString(R.string.player_language_menu_subtitle_label)
            val selected = getPlayback().selectedSubtitle.formatLanguage()
            it.contentDescription = buildDescription(label, selected, getSubtitleAdapter().itemCount)
        }
    }

    private fun updateOptionsVisibility() {
        // For example, with 1 audio and 3 subtitles, the audio label and list become GONE and take
        // no layout space, while the subtitle section shows.
        val hasAudioOptions = getPlayback().availableAudios.size > 1
        val hasSubTitleOptions = getPlayback().availableSubtitles.size > 1
        setSectionVisibility(hasAudioOptions, audioLabel, audioList)
        setSectionVisibility(hasSubTitleOptions, subtitleLabel, subtitleList)
    }

    private fun setSectionVisibility(
        shouldShow: Boolean,
        label: View?,
        recyclerView: RecyclerView?
    ) {
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        label?.let {
            it.visibility = visibility
        }
        recyclerView?.let {
            it.visibility = visibility
        }
    }
}
