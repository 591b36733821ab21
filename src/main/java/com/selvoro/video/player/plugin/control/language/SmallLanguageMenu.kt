/*
 * Small-screen language content built as two screens in one container. The summary screen lists
 * the audio and subtitle options with their current values, and the details screen has a single
 * list that gets the audio or subtitle adapter on demand. Tapping an option swaps that adapter,
 * sets the title and moves to the details screen; the back button returns to the summary. With
 * accessibility off, the screens slide and a selection returns to the summary. With accessibility
 * on, they swap instantly, focus order is set, titles are announced and the list stays open. Each
 * selection refreshes the value labels and the content descriptions, which combine the title, the
 * selected value and the item count.
 */
package com.selvoro.video.player.plugin.control.language

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.announce
import com.selvoro.video.player.extensions.setNextFocus
import com.selvoro.video.player.extensions.startAnimationDisablingViews
import com.selvoro.video.player.util.formatLanguage
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.Playback

/**
 * Multi-layer language menu with a summary screen and a detailed screen.
 */
class SmallLanguageMenu(
    core: Core,
    playback: Playback,
    listener: LanguageMenuContent.LanguageMenuListener
) : LanguageMenuContent(core, playback, listener) {

    private enum class MenuTab { AUDIO, SUBTITLE }

    /* region View lookups */

    private val smallContentLayout by lazy { getContainer().findViewById<View>(R.id.small_content_layout) }
    private val menuLayout by lazy { getContainer().findViewById<View>(R.id.small_language_menu_layout) }
    private val detailsLayout by lazy { getContainer().findViewById<View>(R.id.small_language_details_layout) }
    /**
     * One list serves both tabs; showAudioList and showSubtitleList replace its adapter each time.
     */
    private val detailsList by lazy { getContainer().findViewById<RecyclerView>(R.id.small_language_details_list) }

    private val subtitleOption by lazy { getContainer().findViewById<View>(R.id.small_language_subtitle_option) }
    private val audioOption by lazy { getContainer().findViewById<View>(R.id.small_language_audio_option) }
    private val detailsBackButton by lazy { getContainer().findViewById<View>(R.id.small_language_details_back_button) }

    private val subtitleValueLabel by lazy { getContainer().findViewById<TextView>(R.id.small_language_subtitle_option_value) }
    private val audioValueLabel by lazy { getContainer().findViewById<TextView>(R.id.small_language_audio_option_value) }
    private val detailsLabel by lazy { getContainer().findViewById<TextView>(R.id.small_language_details_label) }

    private val menuCloseButton by lazy { getContainer().findViewById<View>(R.id.small_language_menu_close_button) }
    private val detailsCloseButton by lazy { getContainer().findViewById<View>(R.id.small_language_details_close_button) }

    /**
     * setupViews runs first, so options with too few tracks are already hidden before the labels,
     * the focus order and the announcement are set up.
     */
    init {
        setupViews()
        updateSelectedLabels()
        setCloseButtonListeners()
        hideDelayed()
        menuCloseButton.setOnClickListener { listener.onCloseClicked() }
        // Besides asking the listener to close, this hides the details screen right away.
        detailsCloseButton.setOnClickListener {
            listener.onCloseClicked()
            detailsLayout.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int = R.layout.language_menu_small_content_layout

    /**
     * Both labels are refreshed, along with the descriptions of the details title and the audio
     * option, since the selected text in them has changed.
     */
    override fun onAudioSelected(audio: LanguageInfo) {
        super.onAudioSelected(audio)
        updateSelectedLabels()
        // When isAccessibilityOn() is false a selection returns to the summary screen; when true the
        // details list stays open.
        if (!isAccessibilityOn()) {
            showMainMenu()
        }
        detailsLabel.setAccessibilityLabel(MenuTab.AUDIO, isDetails = true)
        audioOption.setAccessibilityLabel(MenuTab.AUDIO, isDetails = false)
    }

    override fun onSubtitleSelected(subtitle: LanguageInfo) {
        super.onSubtitleSelected(subtitle)
        updateSelectedLabels()
        if (!isAccessibilityOn()) {
            showMainMenu()
        }
        detailsLabel.setAccessibilityLabel(MenuTab.SUBTITLE, isDetails = true)
        subtitleOption.setAccessibilityLabel(MenuTab.SUBTITLE, isDetails = false)
    }

    private fun showAudioList() {
        detailsList.adapter = getAudioAdapter()
        detailsLabel.text = BaseObject.applicationContext.getString(R.string.player_language_menu_audio_label)
        detailsLabel.setAccessibilityLabel(MenuTab.AUDIO, isDetails = true)
        updateDetailsVisibility()
    }

    private fun updateDetailsVisibility() {
        // When isAccessibilityOn() is true the screens swap instantly and the details title is
        // announced; otherwise they slide.
        if (isAccessibilityOn()) {
            menuLayout?.visibility = View.GONE
        } else {
            // The summary is set to GONE only when its slide-out ends, so both screens are visible
            // during the transition.
            menuLayout?.startAnimationDisablingViews(R.anim.anim_out_to_left, onAnimationFinished = {
                menuLayout?.visibility = View.GONE
            })
            detailsLayout?.startAnimationDisablingViews(R.anim.anim_enter_from_right)
        }
        // The details screen becomes visible before its enter animation plays, in both branches.
        detailsLayout?.visibility = View.VISIBLE
        if (isAccessibilityOn()) {
            detailsLabel.announce()
        }
    }

    private fun showSubtitleList() {
        detailsList.adapter = getSubtitleAdapter()
        detailsLabel.text = BaseObject.applicationContext.getString(R.string.player_language_menu_subtitle_label)
        detailsLabel.setAccessibilityLabel(MenuTab.SUBTITLE, isDetails = true)
        updateDetailsVisibility()
    }

    private fun setCloseButtonListeners() {
        // Focus order is set only when accessibility is on. The summary close button leads to the
        // audio option when there are several audios, otherwise to the subtitle option. The
        // details close button leads to the back button, and the back button leads to the list.
        if (isAccessibilityOn()) {
            val audioOrSubtitleOption = if (hasMultipleAudios()) audioOption else subtitleOption
            menuCloseButton.setNextFocus(audioOrSubtitleOption)
            detailsCloseButton.setNextFocus(detailsBackButton)
            detailsBackButton.setNextFocus(detailsList)
        }
    }

    /**
     * With accessibility on, this posts an announcement on the main looper after 200 ms. It
     * announces the subtitle option when there are several subtitles, otherwise the audio option;
     * for example, one subtitle and three audios announces the audio option.
     */
    private fun hideDelayed() {
        if (isAccessibilityOn()) {
            val visibleOption = if (hasMultipleSubtitles()) subtitleOption else audioOption
            Handler(Looper.getMainLooper()).postDelayed(DelayedHideRunnable(visibleOption), 200)
        }
    }

    private class DelayedHideRunnable(private val view: View) : Runnable {
        override fun run() {
            view.announce()
        }
    }

    /**
     * selectedAudio may be null, which leaves the audio value label with null text;
     * selectedSubtitle is formatted without a null check.
     */
    private fun updateSelectedLabels() {
        subtitleValueLabel.text = getPlayback().selectedSubtitle.formatLanguage()
        audioValueLabel.text = getPlayback().selectedAudio?.formatLanguage()
    }

    /**
     * An option is hidden when its type has zero or one track; for example, one audio and four
     * subtitles leaves only the subtitle option.
     */
    private fun hideUnavailableOptions() {
        if (!hasMultipleAudios()) {
            audioOption.visibility = View.GONE
        }
        if (!hasMultipleSubtitles()) {
            subtitleOption.visibility = View.GONE
        }
    }

    private fun hasMultipleAudios() = getPlayback().availableAudios.size > 1

    private fun hasMultipleSubtitles() = getPlayback().availableSubtitles.size > 1

    private fun setupViews() {
        smallContentLayout.visibility = View.VISIBLE
        detailsList.layoutManager = LinearLayoutManager(BaseObject.applicationContext)
        menuLayout.visibility = View.VISIBLE
        detailsLayout.visibility = View.GONE
        hideUnavailableOptions()
        subtitleOption.setOnClickListener { showSubtitleList() }
        subtitleOption.setAccessibilityLabel(MenuTab.SUBTITLE, isDetails = false)
        audioOption.setOnClickListener { showAudioList() }
        audioOption.setAccessibilityLabel(MenuTab.AUDIO, isDetails = false)
        detailsBackButton.setOnClickListener { showMainMenu() }
    }

    private fun showMainMenu() {
        if (isAccessibilityOn()) {
            detailsLayout?.visibility = View.GONE
        } else {
            // This is the reverse of updateDetailsVisibility: the summary slides in from the left
            // while the details screen slides out and goes GONE when its animation ends.
            menuLayout?.startAnimationDisablingViews(R.anim.anim_enter_from_left)
            detailsLayout?.startAnimationDisablingViews(R.anim.anim_out_to_right, onAnimationFinished = {
                detailsLayout?.visibility = View.GONE
            })
        }
        menuLayout?.visibility = View.VISIBLE
        // With accessibility on, returning to the summary schedules the delayed announcement
        // again.
        hideDelayed()
    }

    /**
     * Returns the adapter's item count, the title string id and the formatted selection for a tab;
     * a null selected audio yields an empty string.
     */
    private fun describeSelection(type: MenuTab): Triple<Int, Int, String> {
        return when (type) {
            MenuTab.AUDIO -> {
                val selected = getPlayback().selectedAudio?.formatLanguage().orEmpty()
                Triple(
                    getAudioAdapter().itemCount,
                    R.string.player_language_menu_audio_label,
                    selected
                )
            }
            MenuTab.SUBTITLE -> {
                val selected = getPlayback().selectedSubtitle.formatLanguage()
                Triple(
                    getSubtitleAdapter().itemCount,
                    R.string.player_language_menu_subtitle_label,
                    selected
                )
            }
        }
    }

    /**
     * Summary options get a fixed prefix before the built description, while the details title
     * gets none. For example, the audio option combines the prefix, the audio title, the selected
     * audio text and the audio adapter's item count.
     */
    private fun View.setAccessibilityLabel(type: MenuTab, isDetails: Boolean) {
        val (totalCount, titleRes, selectedText) = describeSelection(type)
        val typeName = BaseObject.applicationContext.getString(titleRes)
        val optionPrefix = if (isDetails) "" else "Abrir lista de "
        contentDescription = optionPrefix + buildDescription(typeName, selectedText, totalCount)
    }

}
