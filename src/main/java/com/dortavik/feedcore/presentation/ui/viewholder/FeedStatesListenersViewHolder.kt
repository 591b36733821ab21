/*
 * Shows the paging footer state: a spinner while loading, and otherwise a retry button that
 * invokes the adapter's callback. The tint and click listener are set once at construction, and
 * bind only switches visibility and the error text.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dortavik.feedcore.R
import app.svg.setTintColor

class FeedStatesListenersViewHolder(
    itemView: View,
    retry: () -> Unit,
    feedColor: String,
    isDarkModeEnabled: Boolean,
) : RecyclerView.ViewHolder(itemView) {

    var errorMsg: TextView = itemView.findViewById(R.id.feed_error_msg)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.feed_progress_bar)
    var retryButton: Button = itemView.findViewById<Button>(R.id.feed_retry_button).apply {
        setOnClickListener { retry.invoke() }
    }

    init {
        // Dark mode keeps the layout's default tints.
        if (!isDarkModeEnabled) {
            retryButton.setTintColor(feedColor)
            progressBar.setTintColor(feedColor)
        }
    }

    fun bind(loadState: LoadState) {
        // The message changes only on Error, so a later Loading or NotLoading state keeps the old
        // text, and this method never changes its visibility.
        if (loadState is LoadState.Error) {
            errorMsg.text = loadState.error.localizedMessage
        }

        progressBar.isVisible = loadState is LoadState.Loading
        // Retry shows for both Error and NotLoading.
        retryButton.isVisible = loadState !is LoadState.Loading
    }
}
