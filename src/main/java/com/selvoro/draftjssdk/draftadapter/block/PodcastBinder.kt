/*
 * Renders a podcast block in one of two layouts that share one inflated container. createHolder
 * inflates the layout and hands the click listener to the holder. bind passes each item and the
 * image loader to bindViews, which stores the item so that the click handlers, set once in init,
 * act on whatever item is currently bound. When the platform is "sgr" or newPodcastIsActive is
 * false, only tapumeContainer shows and a tap opens sgrUrl; otherwise the full card is filled and
 * a tap calls podcastListener.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.selvoro.draftjssdk.datatypeslocal.block.PodcastBackstage
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

import java.text.SimpleDateFormat
import java.util.Locale

internal class PodcastBinder(
    private val imageLoader: ImageLoaderInterface,
    private val podcastListener: (PodcastBackstage.PodcastBackstageData) -> Unit,
    private val newPodcastIsActive: Boolean = true
) : BaseDraftBlockBinder<PodcastBackstage, PodcastBinder.PodcastViewHolder>() {

    override fun bind(item: PodcastBackstage, holder: PodcastViewHolder) {
        holder.bindViews(item, imageLoader)
    }

    override fun createHolder(parent: ViewGroup): PodcastViewHolder =
        PodcastViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_podcast_container, parent, false),
            podcastListener
        )

    inner class PodcastViewHolder(override val rootView: View, podcastListener: (PodcastBackstage.PodcastBackstageData) -> Unit) : GenericHolder {
        private val tapumeContainer: ViewGroup = rootView.findViewById(R.id.item_podcast_tapume_container)
        private val podcastContainer: ViewGroup = rootView.findViewById(R.id.item_podcast_placeholder_container)
        private val thumbnail: ImageView = rootView.findViewById(R.id.draftjs_podcast_image)
        private val title: TextView = rootView.findViewById(R.id.draftjs_title_podcast_chunk)
        private val header: TextView = rootView.findViewById(R.id.draftjs_header_podcast_chunk)
        private val author: TextView = rootView.findViewById(R.id.draftjs_author_podcast_chunk)
        // Replaced on every bindViews call and read by both click handlers, so a recycled holder
        // acts on its latest item; while null, before the first bind, taps do nothing.
        private var podcast: PodcastBackstage? = null

        init {
            podcastContainer.setOnClickListener {
                podcast?.data?.let { podcastData ->
                    podcastListener(podcastData)
                }
            }

            // Hands sgrUrl to any activity that handles ACTION_VIEW for that URI, using the row's
            // own context.
            tapumeContainer.setOnClickListener {
                podcast?.data?.let { podcastData ->
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(podcastData.sgrUrl)
                    rootView.context.startActivity(i)
                }
            }
        }

        // The trailing "Z" is replaced with "+0000" because the Z pattern letter parses a numeric
        // offset, not the literal letter. The result is a day/month/year string in the default
        // locale and time zone. Any parse failure or thrown exception yields an empty string.
        @Suppress("TooGenericExceptionCaught")
        private fun getStringForCreatedDate(date: String): String =
            try {
                val datePattern: Locale = Locale.getDefault()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", datePattern)
                dateFormat.parse(date.replace("Z$".toRegex(), "+0000"))?.let {
                    val resultDate = SimpleDateFormat("dd/MM/yyyy", datePattern).format(it)
                    resultDate ?: ""
                } ?: ""
            } catch (e: Exception) {
                ""
            }

        fun bindViews(
            item: PodcastBackstage,
            imageLoader: ImageLoaderInterface
        ) {
            podcast = item
            // Only one container is visible at a time, and the card's text and image are filled
            // only in the else branch.
            if (item.data.platform == "sgr" || !newPodcastIsActive) {
                tapumeContainer.isVisible = true
                podcastContainer.isVisible = false
            } else {
                tapumeContainer.isVisible = false
                podcastContainer.isVisible = true
                title.text = item.data.episodeTitle
                header.text = item.data.podcastTitle
                header.setTextColor(item.style.colorPrimary)
                // When publishedAt is null, or cannot be parsed, the text ends right after "em ".
                author.text = "Por ${item.data.author} em ${item.data.publishedAt?.let { getStringForCreatedDate(it) } ?: ""}"

                // A missing artworkUrl is passed as an empty string, not skipped.
                imageLoader.loadImage(item.data.artworkUrl ?: "", thumbnail, 0, 0, 0)
            }
        }
    }
}
