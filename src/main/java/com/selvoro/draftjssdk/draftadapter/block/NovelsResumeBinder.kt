/*
 * Fills a news-style card from a NovelsResume block: a month, weekday and day header, an optional
 * clickable video thumbnail, and a description the reader can expand or collapse. createHolder
 * inflates the layout, and the holder looks up each view once. bind only forwards the item,
 * together with the binder's click listener and image loader, to the holder's bindViews, which
 * does all of the work. The expanded state lives in the holder's isExpanded flag and is changed
 * only by the read-more listener that each bindViews call installs.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.selvoro.draftjssdk.datatypeslocal.block.NovelsResume
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

class NovelsResumeBinder(
    private val urlClickedListener: (url: String, isVideoOfPlaylist: Boolean) -> Unit,
    private val imageLoader: ImageLoaderInterface
) : BaseDraftBlockBinder<NovelsResume, NovelsResumeBinder.NovelsResumeViewHolder>() {
    override fun bind(item: NovelsResume, holder: NovelsResumeViewHolder) {
        // The listener and loader go in as arguments, so the holder reads nothing from the binder
        // on its own.
        holder.bindViews(item, urlClickedListener, imageLoader)
    }

    override fun createHolder(parent: ViewGroup): NovelsResumeViewHolder {
        return NovelsResumeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_novels_resume, parent, false)
        )
    }

    inner class NovelsResumeViewHolder(override val rootView: View) : GenericHolder {
        private val monthText: TextView =
            rootView.findViewById(R.id.item_novels_resume_month)

        private val weekText: TextView =
            rootView.findViewById(R.id.item_comes_novels_resume_day_of_week)

        private val dayText: TextView =
            rootView.findViewById(R.id.item_novels_resume_day_of_month)

        private val videoCard: CardView =
            rootView.findViewById(R.id.item_novels_resume_media_container)

        private val thumbnail: ImageView =
            rootView.findViewById(R.id.item_novels_resume_thumbnail)

        private val videoIcon: ImageView =
            rootView.findViewById(R.id.playlist_duration_play_icon)

        private val videoIconCaption: TextView =
            rootView.findViewById(R.id.playlist_duration_text)

        private val description: TextView =
            rootView.findViewById(R.id.item_novels_resume_description)

        private val readMoreButton: TextView =
            rootView.findViewById(R.id.item_novels_resume_readmore_btn)

        /**
         * True while the description shows every line. It starts false, and the read-more click
         * listener is the only thing that changes it.
         */
        var isExpanded = false


        /**
         * setOnClickListener keeps a single listener, so calling this on every bind replaces the
         * earlier one. Each click toggles between a two-line limit and Int.MAX_VALUE, and it
         * updates the button text and contentDescription together so that screen readers announce
         * the same label that is shown.
         */
        private fun expandOrHideDescription() {
            readMoreButton.setOnClickListener {
                if (isExpanded) {
                    description.maxLines = 2
                    isExpanded = false

                    readMoreButton.text = "ler mais"
                    readMoreButton.contentDescription = ("ler mais")

                } else {
                    description.maxLines = Int.MAX_VALUE
                    isExpanded = true

                    readMoreButton.text = "ler menos"
                    readMoreButton.contentDescription = "ler menos"
                }
            }
        }

        fun bindViews(item: NovelsResume, urlClickedListener: (url: String, isVideoOfPlaylist: Boolean) -> Unit, imageLoader: ImageLoaderInterface) {
            monthText.text = item.data.month
            weekText.text = item.data.week
            dayText.text = item.data.day

            // Whether a thumbnail is present is the only thing that decides if the media card
            // shows at all.
            if(item.data.thumbnail != null) {
                videoCard.visibility = View.VISIBLE
                imageLoader.loadImage(item.data.thumbnail ?: "", thumbnail, 0, 0, 0)
                // The click reports the item's url with isVideoOfPlaylist set to true. When url is
                // null, the click does nothing.
                videoCard.setOnClickListener { view ->
                    item.data.url?.let { url ->
                        urlClickedListener(url, true)
                    }
                }
            } else {
                videoCard.visibility = View.GONE
                // Clearing the listener stops a click handler from an earlier bind of this holder
                // from firing on a card with no thumbnail.
                videoCard.setOnClickListener(null)
            }

            // The caption is fixed text and does not depend on the item.
            videoIconCaption.text = "Assista ao capítulo"
            description.text = item.data.description

            // The month, day, play-icon background and read-more text all take the block's
            // colorPrimary. The weekday text keeps its layout color.
            monthText.setTextColor(item.style.colorPrimary)
            dayText.setTextColor(item.style.colorPrimary)
            videoIcon.backgroundTintList = ColorStateList.valueOf(item.style.colorPrimary)
            readMoreButton.setTextColor(item.style.colorPrimary)

            // The toggle is installed after the description text is set, so its maxLines changes
            // apply to the current text.
            expandOrHideDescription()

        }
    }



}
