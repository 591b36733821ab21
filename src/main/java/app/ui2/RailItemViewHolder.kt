/*
 * Binds a short-video rail item in one of two ways: as a still thumbnail loaded by Glide, or, for
 * the one position the adapter marks as playing, as a muted looping ExoPlayer preview. bind picks
 * the path, and bindPreview falls back to bindThumbnail when its conditions fail. Both paths tear
 * down any player left on the recycled view before reusing it. Title and play-icon visibility are
 * fixed once per holder at construction.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvoro.rentenex.ui.databinding.RailItemBinding
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.common.collect.ImmutableList
import app.ui3.DrawableRes2
import app.ui3.ParcelableInt
import app.ui3.StringRes2
import app.ui3.setVisible
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RailItemViewHolder(private val railItemBinding: RailItemBinding, showTitle: Boolean, showPlayIcon: Boolean) :
    RecyclerView.ViewHolder(railItemBinding.root) {

    init {
        railItemBinding.txtRailItemTitle.setVisible(showTitle)
        railItemBinding.ivRailItemPlay.setVisible(showPlayIcon)
    }

    /**
     * Treats the millisecond duration as a Date and formats its minute and second fields in the
     * default locale. If the minute field is not "0", only minutes are shown; otherwise only
     * seconds. For example, 95000 ms gives minutes "1" and uses the minutes string, while 42000 ms
     * gives minutes "0" and shows seconds "42".
     */
    private fun formatDuration(duration: Long, context: Context): String {
        val durationDate = Date(duration)
        val minutesFormat: DateFormat = SimpleDateFormat("m", Locale.getDefault())
        val secondsFormat: DateFormat = SimpleDateFormat("ss", Locale.getDefault())

        val minutes = minutesFormat.format(durationDate)
        val seconds = secondsFormat.format(durationDate)

        return if("0" != minutes) {
            context.getString(StringRes2.durationMinutes)
                .format(minutes)
        } else {
            context.getString(StringRes2.durationSeconds)
                .format(seconds)
        }
    }

    /**
     * Previews only when playingPosition is set, equals this holder's index and the item has a
     * non-blank preview URI; any other combination shows the thumbnail.
     */
    private fun bindPreview(railItemBinding: RailItemBinding,
                            playingPosition: Int?, index: Int, item: ShortVideoVO,
                            onItemPreview: ((String, String, Int) -> Unit)?
    ) = if (playingPosition != null && playingPosition == index && !item.preview.isBlank()) {
        with (railItemBinding) {
            ivRailItemThumb.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            ivRailItemThumb.contentDescription = item.title
            txtRailItemDuration.text = formatDuration(item.duration, itemView.context)
            txtRailItemTitle.text = item.title
            // Player
            videoView.player?.release()
            val player: Player = ExoPlayer.Builder(root.context).build()
            // Set player to view
            videoView.player = player
            // Add mediaItem to player
            val mediaItem = MediaItem.fromUri(item.preview)
            val mediaItems = ImmutableList.of(mediaItem)
            // Adjust PlayerView
            videoView.hideController()
            videoView.resizeMode = 3
            // Add mediaItem to player, configure it and play
            player.addMediaItems(mediaItems)
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.volume = 0f
            player.prepare()
            player.play()
            // Tells the caller which item started previewing, passing the fixed action label and
            // the playing position.
            onItemPreview?.invoke(item.value.toString(), "preview", playingPosition)
        }
    } else {
        bindThumbnail(railItemBinding, item)
    }

    private fun bindThumbnail(railItemBinding: RailItemBinding, item: ShortVideoVO) {
        with(railItemBinding) {
            ivRailItemThumb.visibility = View.VISIBLE
            videoView.visibility = View.GONE
            // Releasing and detaching the player stops a preview that a recycled holder was still
            // playing.
            videoView.player?.release()
            videoView.player = null

            Glide.with(ivRailItemThumb)
                .load(item.thumbUrl)
                .centerCrop()
                .placeholder(DrawableRes2.placeholderImage)
                .error(DrawableRes2.errorImage)
                .into(ivRailItemThumb)

            ivRailItemThumb.contentDescription = item.title
            txtRailItemDuration.text = formatDuration(item.duration, itemView.context)
            txtRailItemTitle.text = item.title
        }
    }

    fun bind(
        item: ParcelableInt, index: Int, onItemClick: (String, String, Int) -> Unit,
        onItemPreview: ((String, String, Int) -> Unit)? = null, playingPosition: Int? = null
    ) {
        // RailItem
        if (item is ShortVideoVO) {
            railItemBinding.root.setOnClickListener {
                onItemClick.invoke(item.value.toString(), item.title, index)
            }
            // bindPreview always returns Unit, so the elvis branch runs only when no preview
            // callback was given.
            onItemPreview?.let { bindPreview(railItemBinding, playingPosition, index, item, onItemPreview) }
                ?: bindThumbnail(railItemBinding, item)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, showTitle: Boolean, showPlayIcon: Boolean): RailItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val itemView = RailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RailItemViewHolder(itemView, showTitle, showPlayIcon)
        }
    }
}
