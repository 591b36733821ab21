/*
 * Binds a Playlist block into a row made of a thumbnail, a video count and a play icon. bind loads
 * the thumbnail through the injected image loader and tints the icon background with the block's
 * primary color. It makes the whole row report the playlist url to the listener, with
 * isVideoOfPlaylist set to false. createHolder inflates the layout, and the holder looks up its
 * three views once.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.Playlist
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

open class PlaylistBinder(
    private val imageLoader: ImageLoaderInterface,
    private val urlClickedListener: (url: String, isVideoOfPlaylist: Boolean) -> Unit
) :
    BaseDraftBlockBinder<Playlist, PlaylistBinder.PlaylistViewHolder>() {

    override fun bind(item: Playlist, holder: PlaylistViewHolder) {
        imageLoader.loadImage(item.data.thumbnail, holder.thumbnail, 0, 0, 0)
        // Each bind replaces the row's single click listener, so the listener always uses the url
        // of the item bound most recently.
        holder.rootView.setOnClickListener {
            urlClickedListener(item.data.url, false)
        }
        // The count is the size followed by a fixed suffix. For example, size 12 gives "12
        // vídeos", and size 1 gives "1 vídeos".
        holder.playlistQtd.text = item.data.size.toString().plus(" vídeos")
        holder.playIcon.backgroundTintList = ColorStateList.valueOf(
            item.style.colorPrimary
        )
    }

    override fun createHolder(parent: ViewGroup): PlaylistViewHolder {
        return PlaylistViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_playlist, parent, false)
        )
    }

    inner class PlaylistViewHolder(override val rootView: View) : GenericHolder {
        val thumbnail: ImageView = rootView.findViewById(R.id.playlist_thumbnail)
        val playlistQtd: TextView = rootView.findViewById(R.id.playlist_duration_text)
        val playIcon: ImageView = rootView.findViewById(R.id.playlist_duration_play_icon)
    }
}
