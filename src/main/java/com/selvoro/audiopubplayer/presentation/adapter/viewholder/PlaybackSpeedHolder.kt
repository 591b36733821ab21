/*
 * Draws one playback speed row and turns a tap on it into a speed change. Construction finds the
 * row's views and applies the regular font and the theme's text color and check image. The adapter
 * then sets the tint and label, calls selectItem for the saved speed and binds the click. Selected
 * and unselected rows differ only in font weight and whether the check image is visible. A tap
 * selects the row, saves the speed to preferences, tells the listener and then has the adapter
 * deselect the other rows.
 */
package com.selvoro.audiopubplayer.presentation.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.domain.PlaybackSpeed
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.PlaybackSpeedChangeListener
import com.selvoro.audiopubplayer.util.PlayerSharedPreferences
import com.selvoro.audiopubplayer.util.getBottomSheetTextColorByTheme
import com.selvoro.audiopubplayer.util.getSelectedPlaybackSpeedButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.openSansRegular
import com.selvoro.audiopubplayer.util.openSansSemiBold
import com.selvoro.audiopubplayer.util.extensions.toColorStateList

/**
 * ViewHolder updates a item of [PlaybackSpeedAdapter]. Also, it gives supports to choose
 * a playback speed, show selected playback speed item and deselected others and finally
 * call [PlaybackSpeedChangeListener.updatePlaybackSpeed] to update player immediately.
 */
open class PlaybackSpeedHolder(
    itemView: View,
    private val context: Context,
    private val alroTorTheme: AlroTorTheme
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these ids.
     */
    private val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.item_playback_speed)!!
    private val imagePlaybackSpeedSelected =
        itemView.findViewById<ImageView>(R.id.image_selected_playback_speed)!!
    private val textPlaybackSpeed = itemView.findViewById<TextView>(R.id.txt_playback_speed_item)!!

    /**
     * This block runs after the three view fields above are assigned, because Kotlin runs
     * initializers and init blocks in order and both calls use those fields.
     */
    init {
        configureInitialFontStyle()
        setComponentsLayoutByTheme()
    }

    fun configureInitialFontStyle() {
        textPlaybackSpeed.typeface = itemView.context.openSansRegular()
    }

    fun setComponentsLayoutByTheme() {
        with(context) {
            textPlaybackSpeed.setTextColor(getBottomSheetTextColorByTheme(alroTorTheme))
            imagePlaybackSpeedSelected.setImageResource(getSelectedPlaybackSpeedButtonDrawableByTheme(alroTorTheme))
        }
    }

    open fun selectItem() {
        textPlaybackSpeed.typeface = itemView.context.openSansSemiBold()
        imagePlaybackSpeedSelected.visibility = View.VISIBLE
    }

    open fun deselectItem() {
        // This reuses the initial font setup, so deselected rows match freshly built ones.
        // INVISIBLE rather than GONE keeps the image's space, so the row layout stays the same.
        configureInitialFontStyle()
        imagePlaybackSpeedSelected.visibility = View.INVISIBLE
    }

    open fun setPlaybackSpeedText(playbackSpeed: String) {
        textPlaybackSpeed.text = playbackSpeed
    }

    open fun setImagePlaybackSpeedSelectedColor(productColor: String) {
        // Only the light theme gets the product color tint. Other themes keep the drawable picked
        // by getSelectedPlaybackSpeedButtonDrawableByTheme.
        if (alroTorTheme == AlroTorTheme.LIGHT) {
            imagePlaybackSpeedSelected.imageTintList =
                productColor.toColorStateList(itemView.context)
        }
    }

    open fun bindPlaybackSpeedHolderClickEvent(
        playbackSpeedValue: PlaybackSpeed,
        playbackSpeedChangeListener: PlaybackSpeedChangeListener?,
        clearAllPlaybackSpeedHoldersNotSelected: (playbackSpeedHolder: PlaybackSpeedHolder) -> Unit
    ) {

        itemLayout.setOnClickListener {
            // The row is selected and saved before the listener is told and before the adapter's
            // clearing pass runs. A null listener still saves the choice.
            selectItem()
            // This stores playbackSpeedValue.name, not the text shown in the row.
            PlayerSharedPreferences.saveSelectedPlaybackSpeed(itemView.context, playbackSpeedValue.name)
            playbackSpeedChangeListener?.updatePlaybackSpeed(playbackSpeedValue)
            clearAllPlaybackSpeedHoldersNotSelected(this)
        }
    }
}
