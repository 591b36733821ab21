/*
 * A RecyclerView adapter turns a list of playlist videos into cards, each showing a thumbnail, its
 * duration and a title tinted with the feed color. When enabled, the last entry is drawn as a "see
 * more" tile instead. Settings for the whole feed are passed to each holder when it is created,
 * and the data for each position is passed in at bind time. Clicks are sent to the supplied
 * PlaylistInternalClick along with the playlist title and the post position.
 */
package com.selvoro.appsplatform.main.core.playlistcarousel

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.feed.MediaWidgetGe
import com.selvoro.feed.customposts.playlistcarousel.PlaylistCustomPost
import com.selvoro.feed.customposts.playlistcarousel.PlaylistVideo
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.visible
import com.selvoro.ge.app.R
import app.svg.hide

class PlaylistAdapter(
    @ColorInt private val feedColor: Int,
    private val playlist: List<PlaylistVideo>,
    private val showSeeMoreItem: Boolean,
    private val baseUrl: String?,
    private val internalClick: PlaylistCustomPost.PlaylistInternalClick,
    private val postPosition: Int,
    private val playlistTitle: String,
) : RecyclerView.Adapter<PlaylistAdapter.PlayListViewHolder>() {
    /**
     * The count is always the playlist size, so the "see more" tile takes the place of the last
     * video rather than adding an extra slot.
     */
    override fun getItemCount() = playlist.size
    override fun onBindViewHolder(holder: PlayListViewHolder, itemPosition: Int) {
        holder.bind(internalClick, itemPosition, postPosition, playlist, playlistTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_playlist_carousel, parent, false)
        return PlayListViewHolder(view, feedColor, showSeeMoreItem, baseUrl)
    }

    /**
     * The feed color, the "see more" flag and the base URL stay fixed for the life of the holder,
     * so a holder is only valid for the adapter that created it.
     */
    class PlayListViewHolder(
        view: View,
        @ColorInt private val feedColor: Int,
        private val showSeeMoreItem: Boolean,
        private val baseUrl: String?
    ) : RecyclerView.ViewHolder(view) {

        private val mediaGroup: Group =
            view.findViewById(R.id.item_post_carousel_media_group)
        private val seeMoreGroup: Group =
            view.findViewById(R.id.item_post_carousel_see_more_group)
        private val media: MediaWidgetGe = view.findViewById(R.id.item_post_carousel_media)
        private val description: TextView =
            view.findViewById(R.id.item_post_carousel_media_description)
        private val seeMoreView: ImageView =
            view.findViewById(R.id.item_post_carousel_see_more_rect)
        /**
         * Each holder loads its own copy of the drawable, and the color filter below is applied to
         * it.
         */
        private val bgDrawable = ContextCompat.getDrawable(view.context, com.selvoro.core.R.drawable.rounded_corner_rect_see_more)

        fun bind(
            internalClick: PlaylistCustomPost.PlaylistInternalClick,
            itemPosition: Int,
            postPosition: Int,
            playlist: List<PlaylistVideo>,
            playlistTitle: String
        ) {
            // The last item becomes a "see more" tile when enabled
            if (showSeeMoreItem && itemPosition == playlist.lastIndex) {
                // Both groups are switched in each branch because holders are recycled, and a
                // holder that last showed a video may now be showing the tile.
                mediaGroup.hide()
                seeMoreGroup.visible()
                bgDrawable?.let {
                    // SRC_ATOP paints feedColor only over the drawable's opaque pixels, which
                    // keeps the rounded shape.
                    it.setColorFilter(feedColor, PorterDuff.Mode.SRC_ATOP)
                    seeMoreView.setImageDrawable(it)
                }
                // If baseUrl is null, the tile can still be clicked but no event is sent.
                itemView.setOnClickListener {
                    baseUrl?.also { url ->
                        internalClick.onClick(PlaylistCustomPost.PlaylistInternalClick.EventClick.SeeMoreClick(playlistTitle, url, postPosition))
                    }

                }
                // Returning early keeps the video binding below from running for the tile.
                return
            }
            mediaGroup.visible()
            seeMoreGroup.hide()
            val video = playlist[itemPosition] ?: return
            description.apply {
                setTextColor(feedColor)
                text = video.title
            }
            media.clearTrademarkImage()
            media.setPlayVideoIconColor(feedColor)
            media.setType(MediaWidgetGe.MediaType.VIDEO)
            media.setPlayIconContainerSize(MediaWidgetGe.PlayIconContainerSize.SMALL)
            // A missing duration is shown as empty text.
            media.setVideoDuration(video.duration ?: "")
            media.setImageCornerRounded(true)
            media.postImage.renderPng(video.thumbnail)
            // The listener is set again on each bind, replacing any listener left by an earlier
            // binding.
            itemView.setOnClickListener {
                // A video without a URL sends no click event.
                video.url?.let { url ->
                    internalClick.onClick(PlaylistCustomPost.PlaylistInternalClick.EventClick.VideoClick(
                        playlistTitle,
                        url,
                        postPosition,
                        itemPosition + INDEX_TO_POSITION_INCREMENT,
                        video.id ?: ""
                    ))
                }
            }
        }


    }

    companion object {
        /**
         * This turns a 0-based index into a 1-based position, so index 2 is reported as 3.
         */
        private const val INDEX_TO_POSITION_INCREMENT = 1
    }
}
