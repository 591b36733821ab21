/*
 * Shows a review block with a title, a comment, a progress bar and a formatted final score, each
 * found by id in the inflated review layout. bind passes the Review to the holder's bindViews,
 * which uses empty text or zero progress when a field is null.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.selvoro.draftjssdk.datatypeslocal.block.Review
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

import java.text.DecimalFormat

class ReviewBinder: BaseDraftBlockBinder<Review, ReviewBinder.ReviewViewHolder>() {

    override fun bind(item: Review, holder: ReviewViewHolder) {
        holder.bindViews(review = item)
    }

    override fun createHolder(parent: ViewGroup): ReviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_review, parent, false)
        return ReviewViewHolder(view)
    }

    inner class ReviewViewHolder(override val rootView: View) : GenericHolder{
        private val title = rootView.findViewById<TextView>(R.id.title_review)
        private val description = rootView.findViewById<TextView>(R.id.description_review)
        private val finalScore = rootView.findViewById<TextView>(R.id.reviewNote)
        private val progressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)

        fun bindViews(review: Review) {
            title.text = review.data.reviewTitle ?: ""
            description.text = review.data.reviewComment ?: ""
            // Uses the whole part of the score times ten, so a score of 7.8 gives 70. A null score
            // leaves the bar at 0.
            progressBar.progress = review.data.finalScore?.toInt()?.times(10) ?: 0
            // The pattern keeps at most one decimal and drops a trailing zero, so 7.0 shows "7"
            // and 7.5 shows "7.5".
            val format = DecimalFormat("0.#")
            format.maximumFractionDigits
            finalScore.text = review.data.finalScore?.let { format.format(it) } ?: ""
        }
    }
}
