/*
 * Shows a horizontal carousel of recommended posts inside a feed row. setPost casts the post to
 * PostRecommendedBaseDomain, sets the title, attaches a horizontal LinearLayoutManager and an
 * adapter over the post's recommended objects, and routes item taps to postClickEvent with the
 * tapped item's adapter position. Each row gets a title, an image and a badge icon chosen in
 * jujubinhaSetup by matching a URL path segment against Jujubinha values. The badge is visible
 * only when tenant equals TenantJujuba.GSHOW.value. The adapter and row holder are inner classes,
 * so they can read the outer tenant and call its private helper.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.architecture.extension.loadImage
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.PostRecommendedObjectDomain
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostViewHolder

open class PostRecommendedViewHolder(
    context: Context?,
    view: View,
    feedColor: String?,
    analyticsUtil: AnalyticsUtil,
    isDarkModeEnabled: Boolean = false,
    val tenant: String = "",
    private val recommendationTitle: String? = "",
) : PostViewHolder(context, view, feedColor, analyticsUtil, isDarkModeEnabled) {

    var color: String? = feedColor

    private val trendsRecyclerView by lazy {
        view.findViewById<RecyclerView>(R.id.trends_recycle_view)
    }

    private val trendsTitle by lazy {
        view.findViewById<TextView>(R.id.trends_title)
    }

    override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
        val postTrendsDomain = post as PostRecommendedBaseDomain

        // The fallback string is used only when null is passed explicitly; the default "" is
        // non-null, so it yields an empty title rather than the resource text.
        trendsTitle.text = recommendationTitle ?: context?.getString(R.string.post_trend_recommended_title)
        trendsRecyclerView.layoutManager =
            LinearLayoutManager(trendsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // If postTrendsObjects is null or getOrNull yields null, the adapter is set to null and
        // the carousel shows no items.
        trendsRecyclerView.adapter = postTrendsDomain.postTrendsObjects?.getOrNull()?.let { trends ->
            PostRecommendedAdapter(trends) { trendsObject, bindingAdapterPosition ->
                postUiEvents?.postClickEvent(trendsObject, bindingAdapterPosition)
            }
        }
    }

    /**
     * Inner so that its row holders can reach the outer tenant and jujubinhaSetup.
     */
    inner class PostRecommendedAdapter(
        private val trends: List<PostRecommendedObjectDomain>,
        private val clickListener: (
            trendsObject: PostRecommendedObjectDomain,
            bindingAdapterPosition: Int,
        ) -> Unit,
    ) : RecyclerView.Adapter<PostRecommendedAdapter.RecommendedItemViewHolder>() {

        override fun getItemCount(): Int {
            return trends.size
        }

        override fun onBindViewHolder(holder: RecommendedItemViewHolder, position: Int) {
            holder.bind(trends[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedItemViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_trend_recomendation, parent, false)
            return RecommendedItemViewHolder(layout, clickListener)
        }

        inner class RecommendedItemViewHolder(
            private val view: View,
            private val clickListener: (
                postTrendsDomain: PostRecommendedObjectDomain,
                bindingAdapterPosition: Int,
            ) -> Unit,
        ) : RecyclerView.ViewHolder(view) {
            @SuppressLint("SetTextI18n")
            fun bind(postTrendsDomain: PostRecommendedObjectDomain): List<Unit> {
                val bindTo = view.findViewById<TextView>(R.id.recommended_item_title)
                val bindImageTo = view.findViewById<ImageView>(R.id.trend_item_image)
                val bindJujubaTo = view.findViewById<ImageView>(R.id.trend_item_jujuba)

                view.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, not at bind time, so it reflects
                    // the row's current position; RecyclerView reports NO_POSITION (-1) if the
                    // holder is no longer bound.
                    clickListener(postTrendsDomain, bindingAdapterPosition)
                }

                // Newlines are removed so the title renders as continuous text, for example
                // "Top\nNews" becomes "TopNews".
                bindTo.text = postTrendsDomain.content.trendTitle?.replace("\n", "")

                bindImageTo.loadImage(
                    view.context,
                    postTrendsDomain.content.imageUrl,
                )

                // The returned list has one Unit per Jujubinha value and carries no data.
                return jujubinhaSetup(view, postTrendsDomain, bindJujubaTo, tenant)
            }
        }
    }

    // The second path segment of the content URL selects the matching jujubinha.
    private fun jujubinhaSetup(
        view: View,
        postTrendsDomain: PostRecommendedObjectDomain,
        bindJujubaTo: ImageView?,
        tenant: String,
    ): List<Unit> {
        val splittedContentParts =
            postTrendsDomain.content.url?.removePrefix("https://")?.split("/")
                ?.toTypedArray()
        // Clearing the icon and tint first matters because rows are recycled: if no Jujubinha id
        // matches, the badge from the previous item would otherwise stay visible.
        bindJujubaTo?.setImageDrawable(null)
        bindJujubaTo?.backgroundTintList = null
        return Jujubinha.values()
            .map { jujubinha ->
                if (jujubinha.id == splittedContentParts?.getOrNull(1)) {
                    bindJujubaTo?.loadImage(
                        view.context,
                        jujubinha.emojiUrl,
                    )
                    // A blank or unparseable backgroundColor gives null, which leaves the tint
                    // cleared instead of throwing.
                    bindJujubaTo?.backgroundTintList =
                        jujubinha.backgroundColor.trim().toColorIntOrNull()?.let { ColorStateList.valueOf(it) }
                }

                // Visibility is written on every pass of the map, but it depends only on tenant,
                // so all passes set the same value.
                if (tenant == TenantJujuba.GSHOW.value) {
                    bindJujubaTo?.visibility = View.VISIBLE
                } else {
                    bindJujubaTo?.visibility = View.GONE
                }
            }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown format; this wrapper turns
     * that into null so callers can skip the tint.
     */
    private fun String.toColorIntOrNull(): Int? {
        return try {
            Color.parseColor(this)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
