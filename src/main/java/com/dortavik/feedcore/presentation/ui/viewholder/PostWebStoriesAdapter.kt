/*
 * Supplies story pages to a pager. Each row inflates post_webstories_item and gets the feed color,
 * the dark-mode flag and the current UI events, then the story at its position is bound.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStoriesPostsItem

import java.util.ArrayList

class PostWebStoriesAdapter(
    var feedColor: String,
    var isDarkModeEnabled: Boolean,
    var postUiEvents: FeedUiEvents?,
    listStories: ArrayList<PostWebStoriesPostsItem>?,
    var context: Context?
) :
    RecyclerView.Adapter<PostStoriesViewHolder>() {

    /**
     * The caller's list is kept as is, not copied, so its owner can refill it and then call
     * notifyDataSetChanged.
     */
    private val listStoriesFinal: ArrayList<PostWebStoriesPostsItem>? = listStories
    override fun getItemCount(): Int {
        // A null list counts as zero pages.
        return listStoriesFinal?.size ?: 0
    }

    override fun onBindViewHolder(holder: PostStoriesViewHolder, position: Int) {
        // Null elements are skipped and leave the holder unbound.
        val items = listStoriesFinal?.get(position)
        if (items != null) {
            holder.bind(items, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostStoriesViewHolder {
        return PostStoriesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.post_webstories_item, parent, false),
            feedColor,
            isDarkModeEnabled,
            postUiEvents
        )
    }
}
