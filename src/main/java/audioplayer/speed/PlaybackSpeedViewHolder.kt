/*
 * Shows one playback speed option as a RecyclerView row, with title colour and icon picked from
 * the light or dark theme when the holder is built. bind attaches a click listener to the row, and
 * the listener runs onSpeedClicked. That method gives the row its selected look, saves the speed's
 * name in private shared preferences and tells the player-side holder to select the speed. It then
 * hands this holder to the caller's callback, so the caller can clear the other rows.
 * applyThemeTint recolours the icon, but only in the light theme.
 */
package audioplayer.speed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.helpers.LinkUtils
import app.layout.AlroTorPlayerView
import app.share2.PlaybackSpeedHolder
import alrotor.player.ColorResources
import alrotor.player.DeviceListView
import alrotor.player.PlayerDefaults
import com.selvoro.audiopubplayer.model.AlroTorTheme
import playback.PlaybackSpeed

class PlaybackSpeedViewHolder(
    itemView: View,
    context: FragmentActivity,
    alroTorTheme: AlroTorTheme
) : RecyclerView.ViewHolder(itemView) {

    /**
     * All three views are looked up once per holder, so the inflated row layout must contain each
     * of these DeviceListView ids.
     */
    private val speedContainer: ConstraintLayout =
        itemView.findViewById(DeviceListView.playbackSpeedContainer)
    private val speedIcon: ImageView =
        itemView.findViewById(DeviceListView.playbackSpeedIcon)
    private val speedTitle: TextView =
        itemView.findViewById(DeviceListView.playbackSpeedTitle)

    private val theme: AlroTorTheme = alroTorTheme

    init {
        // Regular weight is the unselected look; onSpeedClicked swaps in the SemiBold face from
        // the same asset folder when the row is picked.
        val typeface: Typeface = Typeface.createFromAsset(
            itemView.context?.assets,
            "alroTorPlayerFonts/OpenSans-Regular.ttf"
        )
        speedTitle.typeface = typeface

        // Only LIGHT gets the light colour; any other theme value falls through to the dark
        // colour.
        if (theme == AlroTorTheme.LIGHT) {
            speedTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.lightThemeSpeedText
                )
            )
        } else {
            speedTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.darkThemeSpeedText
                )
            )
        }

        // The icon follows the same LIGHT-versus-everything-else choice as the title colour.
        speedIcon.setImageResource(
            if (theme == AlroTorTheme.LIGHT) {
                PlayerDefaults.lightThemeSpeedIcon
            } else {
                PlayerDefaults.darkThemeSpeedIcon
            }
        )
    }

    companion object {
        /**
         * Steps run in a fixed order: restyle the row, persist the choice, notify the holder, then
         * run the callback, so the saved value is already written when the callback runs.
         */
        fun onSpeedClicked(
            viewHolder: PlaybackSpeedViewHolder,
            playbackSpeed: PlaybackSpeed,
            playbackSpeedHolder: PlaybackSpeedHolder?,
            clearAllPlaybackSpeedHoldersNotSelected: (
                speedViewHolder: PlaybackSpeedViewHolder
            ) -> Unit,
            view: View
        ) {
            viewHolder.speedTitle.typeface = Typeface.createFromAsset(
                viewHolder.itemView.context?.assets,
                "alroTorPlayerFonts/OpenSans-SemiBold.ttf"
            )

            viewHolder.speedIcon.visibility = View.VISIBLE

            val context: Context = viewHolder.itemView.context
            // The saved value is the speed's name property, so reading it back means matching that
            // name against PlaybackSpeed.
            val playbackSelectedPreferenceKey = "PLAYBACK_SPEED_SELECTED"
            val playbackSelectedPreferenceValue: String = playbackSpeed.name
            val sharedAudioPlayerPreferences: SharedPreferences =
                context.getSharedPreferences(
                    "AUDIO_PLAYER_FILE_PREFERENCES",
                    Context.MODE_PRIVATE
                )
            val sharedAudioPlayerPreferencesEditor: SharedPreferences.Editor =
                sharedAudioPlayerPreferences.edit()
            sharedAudioPlayerPreferencesEditor.putString(
                playbackSelectedPreferenceKey,
                playbackSelectedPreferenceValue
            )
            // commit writes synchronously before returning, unlike apply, so the write finishes
            // before the holder and the callback are notified.
            sharedAudioPlayerPreferencesEditor.commit()

            // With a null holder the choice is still saved and the callback still runs; only the
            // player is not told.
            playbackSpeedHolder?.selectSpeed(playbackSpeed)

            // Resetting other rows is left to the callback; nothing here undoes the selected look
            // on this or any other holder.
            clearAllPlaybackSpeedHoldersNotSelected.invoke(viewHolder)
        }
    }

    fun bind(
        playbackSpeedValue: PlaybackSpeed,
        alroTorPlayerViewHolder: AlroTorPlayerView?,
        clearAllPlaybackSpeedHoldersNotSelected: (
            speedViewHolder: PlaybackSpeedViewHolder
        ) -> Unit
    ) {
        // The player view is passed on as a PlaybackSpeedHolder, and null is allowed.
        val playbackSpeedHolder: PlaybackSpeedHolder? = alroTorPlayerViewHolder
        // Each bind replaces the listener, so a recycled holder always reports the speed it was
        // last bound to.
        speedContainer.setOnClickListener(
            {
                onSpeedClicked(
                    this,
                    playbackSpeedValue,
                    playbackSpeedHolder,
                    clearAllPlaybackSpeedHoldersNotSelected,
                    it
                )
            }
        )
    }

    /**
     * Dark-theme icons keep their resource colour; only the light theme turns productColor into a
     * tint through LinkUtils.
     */
    fun applyThemeTint(productColor: String) {
        if (theme == AlroTorTheme.LIGHT) {
            speedIcon.imageTintList = LinkUtils.toColorStateList(
                productColor,
                itemView.context
            )
        }
    }
}
