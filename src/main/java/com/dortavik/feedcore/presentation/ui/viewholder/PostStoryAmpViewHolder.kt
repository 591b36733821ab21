/*
 * Adapts the factory's PostViewHolder to PostStoryAmp posts. The base setPost fills the shared
 * views first. This holder then recolors the title, icon and bottom line. It also replaces the
 * base click setup with a single card click that reports the post and its adapter position.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.svg.setTintColor
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostStoryAmp
import com.dortavik.feedcore.presentation.ui.PostViewsFactory
import com.dortavik.feedcore.presentation.widget.MediaWidget

internal class PostStoryAmpViewHolder(
    context: Context?,
    view: View,
    feedColor: String,
    isDarkModeEnabled: Boolean
) : PostViewsFactory.Companion.PostViewHolder(context, view, feedColor, isDarkModeEnabled = isDarkModeEnabled) {

    private val bottomLine: View = view.findViewById(R.id.native_story_amp_item_bottom_line)
    private val icon: ImageView = view.findViewById(R.id.native_story_amp_item_icon)
    private val card = view.findViewById<CardView>(R.id.native_story_amp_card)

    override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
        // The cast throws ClassCastException for any post that is not a PostStoryAmp, so only
        // story-amp posts may be routed here.
        super.setPost(post as PostStoryAmp, postUiEvents)

        // The condition is inverted compared with the web-stories holder: the white title and
        // feedColor tint apply only when dark mode is off.
        if (!isDarkModeEnabled) {
            title.setTextColor(Color.parseColor("#ffffff"))

            // The safe call skips both tints when the inherited feedColor is null.
            feedColor?.run {
                icon.setTintColor(this)
                bottomLine.setTintColor(this)
            }

        }
    }

    /**
     * Of the parameters, only post, postUiEvents and adapterPosition are used. The listener goes
     * on the card, not on itemView.
     */
    override fun setupClickListener(
        itemView: View,
        media: MediaWidget,
        post: Post,
        postUiEvents: FeedUiEvents?,
        adapterPosition: Int,
        analyticsUtil: AnalyticsUtil?
    ) {
        card.setOnClickListener {
            postUiEvents?.postClickEvent(post, adapterPosition)
        }
    }
}
