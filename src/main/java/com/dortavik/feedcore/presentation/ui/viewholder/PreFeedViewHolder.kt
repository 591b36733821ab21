/*
 * Places a view supplied by getPreFeed into pre_feed_frame_layout; if the provider is missing or
 * returns null, the frame is left untouched.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dortavik.feedcore.R
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostViewHolder

internal class PreFeedViewHolder(
    context: Context?,
    val view: View,
    feedColor: String,
    private val getPreFeed: (() -> View?)?,
    isDarkModeEnabled: Boolean
    ) :
    PostViewHolder(context, view, feedColor, isDarkModeEnabled = isDarkModeEnabled) {

    fun setPost() {
        val frameLayout = view.findViewById<FrameLayout>(R.id.pre_feed_frame_layout)
        val view = getPreFeed?.invoke()
        if (view != null) {
            frameLayout.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            frameLayout.addView(view)
            // The frame takes on the supplied view's visibility.
            frameLayout.visibility = view.visibility
        }
    }
}
