/*
 * Shows a mixed list of GenericItem entries as either recommended-video cards or see-more cards.
 * getItemViewType picks a card type from the item's class, onCreateViewHolder builds the matching
 * holder with its optional styling parameters, and onBindViewHolder passes the item and the
 * matching click callback to that holder. ListAdapter diffing treats two entries as the same item
 * when their uniqueIdentifier matches, and as unchanged when they are equal.
 */
package com.dortavik.multicontent.presentation.recommendation.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.dortavik.multicontent.domain.RecommendedVideo
import com.dortavik.multicontent.presentation.recommendation.RecommendationLayout
import com.dortavik.multicontent.presentation.recommendation.SeeMoreViewHolderParameters
import com.dortavik.multicontent.presentation.recommendation.VideoViewHolderParameters
import com.dortavik.multicontent.presentation.recommendation.adapter.viewholder.RecommendationViewHolder
import com.dortavik.multicontent.presentation.recommendation.adapter.viewholder.SeeMoreViewHolder

class RecommendationAdapter(
    private val clickRecommendedVideo: (item: RecommendedVideo) -> Unit,
    private val clickSeeMore: (item: RecommendationLayout.SeeMore) -> Unit,
    private val videoViewHolderParameters: VideoViewHolderParameters?,
    private val seeMoreViewHolderParameters: SeeMoreViewHolderParameters?,
) : ListAdapter<GenericItem, RecyclerView.ViewHolder>(RecommendationDiffCallback()) {

    /**
     * Only RecommendedVideo gets VIEW_TYPE_VIDEO; every other GenericItem, not just SeeMore, is
     * drawn as a see-more card.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is RecommendedVideo -> VIEW_TYPE_VIDEO
            else -> VIEW_TYPE_SEE_MORE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is RecommendationViewHolder -> holder.bind(getItem(position), clickRecommendedVideo)
            is SeeMoreViewHolder -> holder.bind(getItem(position), clickSeeMore)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any viewType other than VIEW_TYPE_VIDEO builds a see-more holder, which matches the
            // else branch of getItemViewType.
            VIEW_TYPE_VIDEO -> RecommendationViewHolder.from(parent, videoViewHolderParameters)
            else -> SeeMoreViewHolder.from(parent, seeMoreViewHolderParameters)
        }
    }

    companion object {
        const val VIEW_TYPE_VIDEO = 1
        const val VIEW_TYPE_SEE_MORE = 2

        private class RecommendationDiffCallback : DiffUtil.ItemCallback<GenericItem>() {
            override fun areItemsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean {
                // When the ids match but areContentsTheSame is false, the row is updated in place
                // rather than removed and inserted.
                return oldItem.uniqueIdentifier == newItem.uniqueIdentifier
            }

            /**
             * Content comparison uses the items' equals; the annotation only silences the lint
             * check on that comparison.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
