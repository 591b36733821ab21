/*
 * Binds a medal-board post into its feed row. setPost casts the post to MedalBoardDomain, fills
 * the title, tints the full-board text and chevron with the feed color, sends taps on the click
 * container to postClickEvent, and installs a fresh MedalBoardAdapter over the post's medal items.
 * The adapter inflates one native_medal_board_item row per MedalItems entry, and the row holder
 * copies ranking, flag, country name and the four medal counts into it. The header views are
 * looked up lazily on the first bind and then reused on every rebind.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.architecture.extension.renderSvg
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.domain.model.MedalBoardDomain
import com.dortavik.feedcore.domain.model.MedalItems
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostViewHolder

class PostMedalBoardViewHolder(
    context: Context?,
    view: View,
    feedColor: String,
    analyticsUtil: AnalyticsUtil,
    isDarkModeEnabled: Boolean
) : PostViewHolder(context, view, feedColor, analyticsUtil, isDarkModeEnabled) {

    /**
     * Resolved on first access inside setPost, then kept for the life of the holder, so repeated
     * binds do not search the view tree again.
     */
    private val medalBoardRecyclerView by lazy {
        view.findViewById<RecyclerView>(R.id.native_rv_medal_board)
    }

    private val fullMedalBoard by lazy {
        view.findViewById<TextView>(R.id.native_full_medal_board)
    }

    private val medalBoardTitle by lazy {
        view.findViewById<TextView>(R.id.native_medal_board_title)
    }

    private val medalBoardChevron by lazy {
        view.findViewById<ImageView>(R.id.native_medal_board_chevron)
    }

    private val medalBoardClickContainer by lazy {
        view.findViewById<LinearLayoutCompat>(R.id.native_medal_board_click_container)
    }

    override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
        // Precondition: the post must be a MedalBoardDomain, otherwise this cast throws
        // ClassCastException.
        val postMedalBoardDomain = post as MedalBoardDomain
        medalBoardTitle.text = postMedalBoardDomain.title
        // Color.parseColor throws IllegalArgumentException if feedColor is not a parseable color
        // string, such as an empty string, so feedColor must be valid before binding.
        fullMedalBoard.setTextColor(Color.parseColor(feedColor))
        medalBoardChevron.setColorFilter(Color.parseColor(feedColor), PorterDuff.Mode.SRC_IN)
        // Replacing the listener on each bind makes taps report the post bound most recently, not
        // one from an earlier use of this recycled holder.
        medalBoardClickContainer.setOnClickListener {
            postUiEvents?.postClickEvent(postMedalBoardDomain)
        }

        // A new adapter is created per bind, so the inner list always reflects this post's
        // medalItems with no shared state between posts.
        medalBoardRecyclerView.adapter = MedalBoardAdapter(postMedalBoardDomain.medalItems)
    }

    /**
     * Nested, not inner, so it holds no reference to the outer holder and depends only on the list
     * it is given.
     */
    class MedalBoardAdapter(
        private val medalItems: List<MedalItems>
    ) : RecyclerView.Adapter<MedalBoardAdapter.MedalBoardItemViewHolder>() {

        override fun getItemCount(): Int {
            return medalItems.size
        }

        override fun onBindViewHolder(holder: MedalBoardItemViewHolder, position: Int) {
            holder.bind(medalItems[position])
        }

        /**
         * attachToRoot is false because RecyclerView attaches the row itself; parent is passed
         * only so the row's layout params resolve.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalBoardItemViewHolder {
            return MedalBoardItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.native_medal_board_item, parent, false)
            )
        }

        class MedalBoardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Every field is written on every bind, so a recycled row never shows values left over
             * from the item it held before.
             */
            fun bind(medalItems: MedalItems) {
                itemView.findViewById<View>(R.id.native_medal_board_brazil_highlight).apply {
                    // GONE rather than INVISIBLE, so rows without the highlight take up no space
                    // for it.
                    visibility = if (medalItems.shouldShowHighlight) View.VISIBLE else View.GONE
                }

                itemView.findViewById<TextView>(R.id.native_medal_board_country_position).apply {
                    text = medalItems.ranking
                }

                itemView.findViewById<ImageView>(R.id.native_board_medal_country_flag).apply {
                    renderSvg(medalItems.countryFlag)
                }

                itemView.findViewById<TextView>(R.id.native_medal_board_country_name).apply {
                    text = medalItems.countryName
                }

                itemView.findViewById<TextView>(R.id.native_medal_board_country_medal_gold).apply {
                    text = medalItems.gold
                }

                itemView.findViewById<TextView>(R.id.native_medal_board_country_medal_silver).apply {
                    text = medalItems.silver
                }

                itemView.findViewById<TextView>(R.id.native_medal_board_country_medal_bronze).apply {
                    text = medalItems.bronze
                }

                itemView.findViewById<TextView>(R.id.native_medal_board_country_total_medal).apply {
                    text = medalItems.total
                }
            }
        }
    }
}
