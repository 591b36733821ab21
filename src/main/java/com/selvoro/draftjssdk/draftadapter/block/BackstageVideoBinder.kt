/*
 * Binds a video block, shown either as a thumbnail with a play overlay or in its playing state.
 * bind loads the thumbnail through loadImage, whose orientation callback resizes and rounds
 * vertical images and stretches horizontal ones. It then toggles the overlays by isPlaying and
 * shows the caption. The holder keeps the bound item, so its click listener, registered once in
 * init, reports the current video's id, URL and orientation to the listener given to the
 * constructor.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.selvoro.draftjssdk.datatypeslocal.utils.returnsTextColorIfGoalMove
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R
import com.selvoro.draftjssdk.draftadapter.loadImage
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import listener.RowScopeContent

open class BackstageVideoBinder(
    private val videoClickedListener: RowScopeContent
) : BaseDraftBlockBinder<BackstageVideo, BackstageVideoBinder.BackstageVideoViewHolder>() {

    override fun createHolder(parent: ViewGroup): BackstageVideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.item_backstage_video, parent, false)
        return BackstageVideoViewHolder(rootView, videoClickedListener)
    }

    override fun bind(item: BackstageVideo, holder: BackstageVideoViewHolder) {
        // Without a thumb, derive the thumbnail URL from the video id
        val url = item.data.videoMetadata?.thumb
            ?: "https://s0" + (item.data.id % 4 + 1L) + ".video.media.example/x720/${item.data.id}.jpg"

        // The callback runs only after a successful load whose URL is still the view's latest.
        holder.image.loadImage(url, onOrientationReady = { isVertical ->
            if (isVertical) {
                // Vertical videos take half the available width with a 9:16 aspect ratio
                holder.image.post {
                    // A width of 0 means the view is not yet laid out, so the screen width is used
                    // instead.
                    val deviceWidth = holder.rootView.width.takeIf { it > 0 } ?: holder.rootView.resources.displayMetrics.widthPixels
                    val width = deviceWidth / 2
                    // With 1080 px available: width 540, height 540 * 16 / 9 = 960.
                    val height = (width * 16f / 9).toInt()
                    // The cast throws unless the image's parent supplies MarginLayoutParams.
                    val lp = holder.image.layoutParams as ViewGroup.MarginLayoutParams
                    lp.width = width
                    lp.height = height
                    holder.image.layoutParams = lp
                }
                // The overlay and the image get the same 32 px corners, so the click overlay
                // matches the rounded thumbnail.
                holder.clickOverlay.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, 32f).build()
                holder.clickOverlay.clipToOutline = true
                holder.image.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, 32f).build()
                holder.image.clipToOutline = true
            } else {
                holder.image.layoutParams = holder.image.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        })

        // Playing shows the playing overlay and content and hides the click overlay and play icon;
        // otherwise it does the reverse, so the click overlay only receives taps while not
        // playing.
        if (item.isPlaying) {
            holder.playingOverlay.visibility = View.VISIBLE
            holder.playingContent.visibility = View.VISIBLE

            holder.clickOverlay.visibility = View.GONE
            holder.playIcon.visibility = View.GONE
        } else {
            holder.playingOverlay.visibility = View.GONE
            holder.playingContent.visibility = View.GONE

            holder.clickOverlay.visibility = View.VISIBLE
            holder.playIcon.visibility = View.VISIBLE
        }

        if (item.data.caption.isEmpty()) {
            holder.caption.visibility = View.GONE
        } else {
            holder.caption.visibility = View.VISIBLE
            holder.caption.text = item.data.caption
            item.entityInfoMove?.let {
                val currentTextColor: String = Integer.toHexString(holder.caption.currentTextColor)
                holder.caption.setTextColor(Color.parseColor(returnsTextColorIfGoalMove(it, currentTextColor)))
            }
        }

        // Stored last; the click listener reads it at tap time, so taps use the most recently
        // bound item.
        holder.item = item
    }

    class BackstageVideoViewHolder(
        override val rootView: View,
        clickListener: RowScopeContent
    ) : GenericHolder {
        var item: BackstageVideo? = null

        val image: ShapeableImageView = rootView.findViewById(R.id.backstage_video_image)
        val caption: TextView = rootView.findViewById(R.id.backstage_video_caption)
        val clickOverlay: ShapeableImageView = rootView.findViewById(R.id.backstage_video_click_overlay)
        val playingOverlay: View = rootView.findViewById(R.id.backstage_video_playing_overlay)
        val playIcon: ImageView = rootView.findViewById(R.id.backstage_video_play_icon)
        val playingContent: ConstraintLayout = rootView.findViewById(R.id.backstage_video_playing_content)

        init {
            clickOverlay.setOnClickListener {
                item?.data
                    ?.let {
                        // Missing metadata or a missing URL yields an empty string rather than
                        // skipping the call.
                        val url = it.videoMetadata?.urlForConsumption ?: ""
                        // True only when metadata exists and its isVertical is true.
                        val isVertical = it.videoMetadata?.isVertical == true
                        clickListener(it.id, url, isVertical)
                    }
            }
        }
    }
}
