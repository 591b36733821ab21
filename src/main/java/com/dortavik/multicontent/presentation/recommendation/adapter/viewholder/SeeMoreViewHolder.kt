/*
 * Inflates and fills the see-more card that closes the recommendation list. The optional
 * SeeMoreViewHolderParameters callbacks style the card once, when the holder is created. bind sets
 * the text only when it is still empty and sets the click handler for each SeeMore item.
 */
package com.dortavik.multicontent.presentation.recommendation.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.dortavik.multicontent.databinding.ItemMultiContentRecomendationSeeMoreBinding
import com.dortavik.multicontent.presentation.recommendation.RecommendationLayout
import com.dortavik.multicontent.presentation.recommendation.SeeMoreViewHolderParameters

class SeeMoreViewHolder(
    private val binding: ItemMultiContentRecomendationSeeMoreBinding,
    recommendationParameters: SeeMoreViewHolderParameters?,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        recommendationParameters?.let {
            it.thumbnailCardView.invoke(binding.seeMoreCardView)
            it.textView.invoke(binding.seeMoreTextview)
            it.backgroundView.invoke(binding.backgroundView)
            // The colour is set after the backgroundView callback, so it replaces any background
            // that callback set.
            it.color?.let { background -> binding.backgroundView.setBackgroundColor(background.toInt()) }
            it.arrow.invoke(binding.seeMoreArrow)
        }
    }

    fun bind(
        item: GenericItem,
        click: (item: RecommendationLayout.SeeMore) -> Unit,
    ) {
        if (item is RecommendationLayout.SeeMore) {
            binding.apply {
                // Text that is already there is never replaced. If the textView callback sets a
                // text, that text wins. Otherwise a holder first bound with "See all" keeps
                // showing "See all" when it is later bound to an item whose text is "More".
                if (seeMoreTextview.text.isNullOrEmpty()) {
                    seeMoreTextview.text = item.text
                }
                // The listener is set on each bind, so a reused holder passes on its current item.
                root.setOnClickListener { click(item) }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            recommendationParameters: SeeMoreViewHolderParameters?,
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view when it lays out the row.
            val binding = ItemMultiContentRecomendationSeeMoreBinding.inflate(layoutInflater, parent, false)
            return SeeMoreViewHolder(binding, recommendationParameters)
        }
    }
}
