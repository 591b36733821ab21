/*
 * Shows a trend post as a nested list: setPost casts the post to PostTrendAggregate and installs a
 * fresh TrendsAdapter over its postTrendsDomain list, passing along the holder's color.
 * TrendsViewHolder binds each row. It numbers the row from one and tints the title when dark mode
 * is off. On tap it first sends an analytics click event, then forwards the item to
 * FeedUiEvents.postClickEvent.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.svg.hide

import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostTrendAggregate
import com.dortavik.feedcore.domain.model.PostTrendsDomain
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostViewHolder

internal class PostTrendViewHolder(
    context: Context?,
    view: View,
    var color: String?,
    private val analyticsUtil: AnalyticsUtil,
    isDarkModeEnabled: Boolean
    ) :
    PostViewHolder(context, view, color, analyticsUtil, isDarkModeEnabled) {

    /**
     * Looked up once on first use and then reused for every later bind of this holder.
     */
    private val trensdRecyclerView by lazy { view.findViewById<RecyclerView>(R.id.trends_recycle_view) }

    override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
        // Any post other than a PostTrendAggregate throws ClassCastException here. A new adapter
        // is set on each bind, so the rows always come from the post being bound.
        val trends = post as PostTrendAggregate
        trensdRecyclerView.adapter = TrendsAdapter(trends.postTrendsDomain, color) { postTrendsDomain ->
            postUiEvents?.postClickEvent(postTrendsDomain)
        }
    }

    inner class TrendsAdapter(
        private val trends: List<PostTrendsDomain>,
        private val color: String?,
        private val clickListener: (PostTrendsDomain) -> Unit
    ) : RecyclerView.Adapter<TrendsAdapter.TrendsViewHolder>() {
        override fun getItemCount(): Int {
            return trends.size
        }

        override fun onBindViewHolder(holder: TrendsViewHolder, position: Int) {
            if (trends.isNotEmpty()) {
                holder.bind(trends[position], position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendsViewHolder {
            return TrendsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_trend, parent, false),
                clickListener, color
            )
        }

        inner class TrendsViewHolder(
            private val view: View,
            private val clickListener: (PostTrendsDomain) -> Unit,
            private val color: String?
        ) :
            RecyclerView.ViewHolder(view) {

            @SuppressLint("SetTextI18n")
            fun bind(postTrendsDomain: PostTrendsDomain, listPosition: Int) {
                val trendPosition = view.findViewById<TextView>(R.id.trend_item_position)
                val trendTitle = view.findViewById<TextView>(R.id.trend_item_title)
                val trendContainer = view.findViewById<ViewGroup>(R.id.trend_item_container)
                val trendSeparator = view.findViewById<View>(R.id.trend_item_separator)
                trendContainer.setOnClickListener {
                    // Logs the position the row holds at click time, which can differ from the
                    // listPosition captured at bind.
                    analyticsUtil.sendClickEventFeedPost(postTrendsDomain, bindingAdapterPosition)
                    clickListener(postTrendsDomain)
                }
                // The number is one-based with a trailing space: position 0 shows "1 " and
                // position 4 shows "5 ".
                trendPosition.text = "${listPosition + 1} "
                // In dark mode the title keeps the color from the layout; otherwise the holder's
                // color string is parsed and applied.
                if (!isDarkModeEnabled) {
                    trendTitle.setTextColor(Color.parseColor(color))
                }
                // Line breaks are dropped without a replacement space, so "Top\nNews" shows as
                // "TopNews"; a null title sets null text.
                trendTitle.text = postTrendsDomain.trendTitle?.replace("\n", "")
                // The fifth item has no separator below it
                if (listPosition + 1 == 5) {
                    trendSeparator.hide()
                }
            }
        }
    }
}
