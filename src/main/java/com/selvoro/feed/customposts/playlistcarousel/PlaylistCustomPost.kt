/*
 * Binds a feed item that shows a colored playlist title above a horizontal video carousel, and
 * supplies the registration that pairs the playlist post type with its layout. bind reads the
 * post's own DTO, maps its videos into PlaylistVideo items, keeps at most nine of them and hands
 * them to PlaylistAdapter. Title clicks and clicks inside the adapter all go through one internal
 * handler. That handler records each click with the tag manager and then forwards the URL to
 * PlaylistPostEvents. A touch listener reports to the same events object whether a horizontal drag
 * can still move the carousel.
 */
package com.selvoro.feed.customposts.playlistcarousel

import android.content.Context
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.appsplatform.main.core.playlistcarousel.PlaylistAdapter
import com.selvoro.baseviews.extensions.asColorInt
import com.selvoro.feed.R
import com.selvoro.googletagmanager.GoogleTagManager
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.PostType
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlaylistCustomPost (private val playlistPostEvents: PlaylistPostEvents) : KoinComponent {

    private val layoutResource: Int = R.layout.custom_post_playlist
    /**
     * One empty DTO instance used only for the registration below; bind reads its data from each
     * post's own DTO instead.
     */
    private val customPostDTO: PostPlaylistCustomDTO = PostPlaylistCustomDTO()
    val customPost: CustomPost = CustomPost(PostType.PLAYLIST.type, layoutResource, customPostDTO)
    /**
     * Resolved lazily from Koin, so the tag manager is first looked up when a click is handled.
     */
    val tagManager by inject<GoogleTagManager>()
    /**
     * This click handler is for events produced inside PlaylistCustomPost
     * and must be used to handle clicks on all playlist recycler items.
     */
    private val internalClick = object:
        PlaylistInternalClick {
        // Each click kind is recorded with its own tag manager call, and every kind then forwards
        // its url. For video and see-more clicks that url may be null.
        override fun onClick(event: PlaylistInternalClick.EventClick) {
            when(event) {
                is PlaylistInternalClick.EventClick.TitleClick ->
                    tagManager.trackPostPlaylistTitle(event.playlistTitle, event.postPosition)
                is PlaylistInternalClick.EventClick.VideoClick ->
                    tagManager.trackPostPlaylistVideo(event.playlistTitle, event.videoId, event.videoPosition, event.postPosition)
                is PlaylistInternalClick.EventClick.SeeMoreClick ->
                    tagManager.trackPostPlaylistSeeMore(event.playlistTitle, event.postPosition)
            }
            playlistPostEvents.onClickPostUrl(event.url)
        }
    }

    fun bind(context: Context, post: CustomPost, holder: RecyclerView.ViewHolder) {
        if (post.type == PostType.PLAYLIST.type) {
            val playlistCarouselView: RecyclerView = holder.itemView.findViewById(R.id.post_type_playlist_carousel)
            val chapeu: TextView = holder.itemView.findViewById(
                R.id.post_chapeu
            )
            var playlist: List<PlaylistVideo>

            // The cast throws if a post of the playlist type carries another DTO class.
            val data: PostPlaylistCustomDTO = post.customPostDTO as PostPlaylistCustomDTO
            val feedPrimaryColor = post.feedPrimaryColor
            // A post-specific primary color wins, with tenant_color as its fallback. The chosen
            // color tints both the title and the adapter.
            val color: Int = if (feedPrimaryColor != null)
            {
                feedPrimaryColor.asColorInt(R.color.tenant_color, context)
            }
            else
            {
                ContextCompat.getColor(context, R.color.tenant_color)
            }
            chapeu.text = data.content?.title
            chapeu.setTextColor(color)
            chapeu.setOnClickListener {
                // Without a content url a title tap does nothing. The position is read at tap
                // time, not at bind time.
                data.content?.url?.let {
                    internalClick.onClick(
                        PlaylistInternalClick.EventClick.TitleClick(
                            playlistTitle = data.content?.title ?: "",
                            url = it,
                            postPosition = holder.adapterPosition
                        )
                    )
                }
            }
            playlist = playlistMapper(data.externalData?.playlist?.videos, data.content?.url)

            // Each bind call replaces the listener added to this view by the previous bind.
            (playlistCarouselView.getTag(R.id.post_type_playlist_carousel) as? RecyclerView.OnItemTouchListener)?.let {
                playlistCarouselView.removeOnItemTouchListener(it)
            }
            // Only observes gestures: it never consumes them, so the carousel still scrolls
            // itself.
            val touchListener = object : RecyclerView.OnItemTouchListener {
                var prevX = 0f
                override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            // Lifting the finger resets the stored x and always reports that
                            // scrolling stopped.
                            prevX = FIRST_LIST_POSITION.toFloat()
                            playlistPostEvents.onScrollingHorizontally(false)
                        }
                        MotionEvent.ACTION_DOWN -> prevX = event.x
                        MotionEvent.ACTION_MOVE -> {

                            // A finger moving left means the list advances. For example, touching
                            // down at x 300 and moving to 250 gives -50, so scrollingRight is
                            // true.
                            val scrollingRight: Boolean = (event.x - prevX) < 0

                            val playlistLayoutManager = playlistCarouselView.layoutManager as LinearLayoutManager
                            // With no adapter the last index falls back to 8, which is nine items
                            // minus one.
                            val maxLastItem: Int = (playlistCarouselView.adapter?.itemCount ?: MAX_CAROUSEL_ITEMS) - 1

                            val endOfList: Boolean = scrollingRight && playlistLayoutManager.findLastCompletelyVisibleItemPosition() == maxLastItem
                            val beginningOfList: Boolean = !scrollingRight && playlistLayoutManager.findFirstCompletelyVisibleItemPosition() == FIRST_LIST_POSITION

                            // A drag pushing against either edge reports false, so only drags that
                            // can still move the list report true.
                            if (endOfList || beginningOfList) {
                                playlistPostEvents.onScrollingHorizontally(false)
                            } else {
                                playlistPostEvents.onScrollingHorizontally(true)
                            }
                        }
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }
            // The carousel's own id is used as the tag key, so the next bind of this recycled view
            // can find this listener and remove it.
            playlistCarouselView.setTag(R.id.post_type_playlist_carousel, touchListener)
            playlistCarouselView.addOnItemTouchListener(touchListener)

            playlistCarouselView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // The flag is true only when more than nine videos arrived. For example, 12 videos are
            // cut to indices 0 to 8.
            val showingAllVideos: Boolean = playlist.size > MAX_CAROUSEL_ITEMS
            if (showingAllVideos) {
                playlist = playlist.subList(FIRST_LIST_POSITION, MAX_CAROUSEL_ITEMS)
            }

            // The post position is captured at bind time here, unlike in the title listener.
            playlistCarouselView.adapter =  PlaylistAdapter(color, playlist, showingAllVideos, data.content?.url, internalClick, holder.adapterPosition, data.content?.title ?: "")
        }
    }

    private fun playlistMapper(
        videos: List<PostPlaylistCustomDTO.PlaylistVideoDto>?,
        baseUrl: String?
    ): List<PlaylistVideo> {

        val playlist = mutableListOf<PlaylistVideo>()
        // A null video list yields an empty playlist. Each video url gives the media id and the
        // hash fragment that is appended to the post url.
        videos?.forEach {

            val (id, pageUrl) = extractMediaIdAndHashPageId(it.url)
            playlist
                .add(
                    PlaylistVideo(
                        id = id,
                        url = baseUrl + pageUrl,
                        thumbnail = it.thumbnail,
                        duration = formatDuration(it.duration),
                        title = it.title
                    )
                )
        }
        return playlist
    }

    /**
     * In Playlist Custom Post the url and id is not
     * on the same value, so is necessary to separate
     * the [Pair.first] for mediaId and [Pair.second]
     * for Page Url id, formatted as `#video-%s-id`
     */
    private fun extractMediaIdAndHashPageId(pageUrl: String?): Pair<String, String> {
        pageUrl?.let {
            val listSplit = it.split('/')
            val id = listSplit.last()
            // For example, a url ending in /123 gives the id 123 and the fragment #video-123-id. A
            // url with no slash is used whole as the id.
            val newPageUrl = String.format(VIDEO_ID_PATTERN, id)
            return Pair(id, newPageUrl)
        }?: return Pair("", "")
    }

    private fun formatDuration(duration: String?): String {
        duration?.let {
            // The \d* pattern matches at index 0 first, so a space goes after any leading digits:
            // 12min becomes 12 min. Text with no leading digits gets a leading space.
            return Regex("\\d*").replaceFirst(it, "\$0 ")
        }
        return ""
    }

    interface PlaylistInternalClick {
        fun onClick(event: EventClick)

        /**
         * Every click carries the title, a nullable url and the feed position. Only video clicks
         * add the video id and its index.
         */
        sealed class EventClick(val playlistTitle: String, val url: String?, val postPosition: Int)
        {
            class TitleClick(playlistTitle: String, url: String?, postPosition: Int) :
                EventClick(playlistTitle, url, postPosition)
            class VideoClick(playlistTitle: String, url: String?, postPosition: Int, val videoPosition: Int, val videoId: String) :
                EventClick(playlistTitle, url, postPosition)
            class SeeMoreClick(playlistTitle: String, url: String?, postPosition: Int) :
                EventClick(playlistTitle, url, postPosition)
        }
    }

    companion object {
        private const val MAX_CAROUSEL_ITEMS = 9
        private const val FIRST_LIST_POSITION = 0
        private const val VIDEO_ID_PATTERN  = "#video-%s-id"
    }
}
