/*
 * Provides the loading and error rows that a paging list shows beside its items. Each row inflates
 * one layout and gets the retry callback, the feed color and the dark-mode flag, while binding
 * only forwards the load state.
 */
package com.dortavik.feedcore.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.dortavik.feedcore.R
import com.dortavik.feedcore.presentation.ui.viewholder.FeedStatesListenersViewHolder

class FeedLoadStateAdapter(
    private var feedColor: String,
    var isDarkModeEnabled:Boolean,
    private val retry: () -> Unit
) : LoadStateAdapter<FeedStatesListenersViewHolder>() {
    /**
     * Only the stored string changes: the color is applied in the holder's constructor, so holders
     * that already exist keep their old tint and only later holders use the new one.
     */
    fun updateColor(hexColor: String) {
        feedColor = hexColor
    }
    override fun onBindViewHolder(holder: FeedStatesListenersViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FeedStatesListenersViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_states_listeners_view_holder, parent, false)
        return FeedStatesListenersViewHolder(view, retry, feedColor, isDarkModeEnabled)
    }
}
