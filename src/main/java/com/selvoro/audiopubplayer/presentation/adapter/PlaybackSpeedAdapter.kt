/*
 * Fills a RecyclerView list with the playback speeds and marks the one saved in
 * PlayerSharedPreferences as selected. Each bind records the holder in playbackSpeedHolders and
 * hooks up its click. After a click, the holder selects itself, saves the speed and notifies the
 * listener, and then every other recorded holder is deselected. The selection therefore lives in
 * the preferences and in each holder's look, not in the adapter.
 */
package com.selvoro.audiopubplayer.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.domain.PlaybackSpeed
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.PlaybackSpeedChangeListener
import com.selvoro.audiopubplayer.presentation.adapter.viewholder.PlaybackSpeedHolder
import com.selvoro.audiopubplayer.util.PlayerSharedPreferences

/**
 * Adapter holds all playback available speeds ([playbackSpeeds]) and update [PlaybackSpeedHolder]
 * properly.
 */
class PlaybackSpeedAdapter(
    private val playbackSpeeds: ArrayList<PlaybackSpeed>,
    private val productColor: String,
    private val alroTorTheme: AlroTorTheme,
    private val playerContext: Context,
    private val playbackSpeedChangeListener: PlaybackSpeedChangeListener?
) : RecyclerView.Adapter<PlaybackSpeedHolder>() {

    /**
     * Every bind appends the holder, even one already seen, so entries can repeat. Deselecting a
     * holder twice looks the same as deselecting it once.
     */
    private val playbackSpeedHolders = ArrayList<PlaybackSpeedHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackSpeedHolder {
        return PlaybackSpeedHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.playback_speed_list_item, parent, false),
            playerContext,
            alroTorTheme
        )
    }

    override fun getItemCount(): Int {
        return playbackSpeeds.size
    }

    override fun onBindViewHolder(holder: PlaybackSpeedHolder, position: Int) {
        val playbackSpeed = playbackSpeeds[position]
        playbackSpeedHolders.add(holder)

        with(holder) {
            setImagePlaybackSpeedSelectedColor(productColor)
            setPlaybackSpeedText(playbackSpeed.toText())

            // Preferences are read on every bind, so after a click a rebound row reflects the
            // newly saved speed.
            val isPlaybackSpeedSelected = isPlaybackSpeedSavedOnPreferences(itemView.context, position)
            if (isPlaybackSpeedSelected) selectItem()

            bindPlaybackSpeedHolderClickEvent(
                playbackSpeed,
                playbackSpeedChangeListener
            ) { clearAllPlaybackSpeedHoldersNotSelected(holder) }
        }
    }

    internal fun isPlaybackSpeedSavedOnPreferences(context: Context, position: Int): Boolean {
        val selectedPlaybackSpeedDescription = PlayerSharedPreferences.getSelectedPlaybackSpeed(context)
        // Equality with the PlaybackSpeed at this position decides selection. When nothing
        // matches, no row is marked selected.
        return selectedPlaybackSpeedDescription == playbackSpeeds[position]
    }

    internal fun clearAllPlaybackSpeedHoldersNotSelected(holder: PlaybackSpeedHolder) {
        playbackSpeedHolders.forEach {
            // ViewHolder equality is identity here, so only entries that are the clicked holder
            // itself are skipped.
            if (holder != it) {
                it.deselectItem()
            }
        }
    }
}
