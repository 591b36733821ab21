/*
 * Medium-size language content that places the audio and subtitle lists side by side around a
 * guideline or centers them, depending on how many tracks the playback offers. Construction
 * registers a one-shot global layout listener, then sets the constraints and, when accessibility
 * is on, the styles. The width adjustment waits for that first layout because the options layout
 * has no measured width before it.
 */
package com.selvoro.video.player.plugin.control.language

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.applyLabelStyle
import com.selvoro.video.player.extensions.applyListStyle
import com.selvoro.video.player.util.NumberDimensionHelper
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback

class MediumLanguageMenu(
    core: Core,
    playback: Playback,
    listener: LanguageMenuContent.LanguageMenuListener
) : MediumLanguageMenuBase(core, playback, listener) {

    private val contentView by lazy { getContainer().findViewById<View>(R.id.medium_language_options_layout) }

    init {
        getContainer().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself after the first pass, so this padding is added once
                // and later layouts do not widen the list again.
                adjustListWidth()
                getContainer().viewTreeObserver.removeOnGlobalLayoutListener(this)

            }
        })
        configureOptionsLayout()
        applyStyles()
    }

    private fun applyStyles() {
        // Styles are applied only when isAccessibilityOn() returns true.
        if (!isAccessibilityOn()) return
        contentView?.applyLabelStyle(labelStyle())
        optionsList()?.applyListStyle(listStyle())
    }

    private fun labelStyle(): Int = R.style.player_language_menu_accessible_label

    private fun listStyle(): Int = R.style.player_language_menu_accessible_list

    /**
     * The options layout that holds the audio and subtitle lists.
     */
    private fun optionsList(): View? = contentView

    /**
     * Widens the options layout by the padding NumberDimensionHelper gives for 24 in the
     * application context. Example: with a measured width of 300 and a padding of 48, the width
     * becomes 348. With width 0, before layout, the width is left alone, but requestLayout still
     * runs. Each call adds the padding again.
     */
    fun adjustListWidth() {
        val paddingValue = with(NumberDimensionHelper) { 24(BaseObject.applicationContext) }.toInt()
        val itemWidth = optionsList()?.width ?: 0
        if (itemWidth > 0) {
            optionsList()?.layoutParams?.width = itemWidth + paddingValue
        }
        optionsList()?.requestLayout()
    }

    override fun getLayoutResId(): Int = R.layout.language_menu_medium_content_layout

    override fun getAudioLabelId(): Int = R.id.medium_language_audio_option_label
    override fun getAudioListId(): Int = R.id.medium_language_audio_list
    override fun getCloseButtonId(): Int = R.id.medium_language_menu_close_button
    override fun getSubtitleLabelId(): Int = R.id.medium_language_subtitle_option_label
    override fun getSubtitleListId(): Int = R.id.medium_language_subtitle_list

    private fun configureOptionsLayout() {
        // A track type counts as shown only with more than one entry, so a playback with one audio
        // and one subtitle takes the centered branch.
        val shouldShowAudio = getPlayback().availableAudios.size > 1
        val shouldShowSubtitle = getPlayback().availableSubtitles.size > 1
        val layout = getContainer().findViewById<View>(R.id.medium_language_options_layout) as ConstraintLayout
        val constraints = ConstraintSet()
        constraints.clone(layout)

        // With both lists, the start of the audio list is tied to the guideline with bias 0 and
        // the end of the subtitle list is tied to it with bias 1, which splits the row around that
        // guideline.
        if (shouldShowAudio && shouldShowSubtitle) {
            constraints.connect(R.id.medium_language_audio_list, START, R.id.medium_language_audio_option_guideline, START)
            constraints.connect(R.id.medium_language_subtitle_list, END, R.id.medium_language_audio_option_guideline, END)
            constraints.setHorizontalBias(R.id.medium_language_audio_list, 0.0f)
            constraints.setHorizontalBias(R.id.medium_language_subtitle_list, 1.0f)
        }
        else {
            constraints.connect(R.id.medium_language_audio_list, START, PARENT_ID, START)
            constraints.connect(R.id.medium_language_subtitle_list, END, PARENT_ID, END)
            constraints.setHorizontalBias(R.id.medium_language_audio_list, 0.5f)
            constraints.setHorizontalBias(R.id.medium_language_subtitle_list, 0.5f)
        }
        // The cloned set keeps the layout's existing constraints, so only these connections and
        // biases change.
        constraints.applyTo(layout)
    }
}
