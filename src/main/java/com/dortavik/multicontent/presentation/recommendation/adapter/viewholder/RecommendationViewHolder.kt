/*
 * Inflates and fills the card for one RecommendedVideo. The VideoViewHolderParameters callbacks
 * style the child views once, when the holder is created and before any bind, so that styling
 * stays in place when the holder is recycled. bind then sets the image, duration, title and click
 * handler for each item. The adapter creates holders through the from factory.
 */
package com.dortavik.multicontent.presentation.recommendation.adapter.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.architecture.extension.loadImage
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.dortavik.multicontent.databinding.ItemMultiContentRecomendationBinding
import com.dortavik.multicontent.domain.RecommendedVideo
import com.dortavik.multicontent.presentation.recommendation.VideoViewHolderParameters

class RecommendationViewHolder(
    private val binding: ItemMultiContentRecomendationBinding,
    videoViewHolder: VideoViewHolderParameters?,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // With null parameters the views keep the look given in the layout.
        videoViewHolder?.let { videoViewHolderParameters ->
            videoViewHolderParameters.thumbnailCardView.invoke(binding.thumbnailCardView)
            videoViewHolderParameters.thumbnailTitle.invoke(binding.railContentTitle)
            videoViewHolderParameters.thumbnailImageView.invoke(binding.recommendationItemImageview)
            videoViewHolderParameters.thumbnailDuration.invoke(binding.railContentDurationTime)
            videoViewHolderParameters.playIconBackground.invoke(binding.itemContentPlayBtn)
            val arrow = binding.postPlayVideoIconCenter
            // The tint is set before playIconArrow runs, so that callback can still change it;
            // toInt gives the packed colour int that ColorStateList.valueOf takes.
            videoViewHolderParameters.color?.let { background ->
                ImageViewCompat.setImageTintList(arrow, ColorStateList.valueOf(background.toInt()))
            }
            videoViewHolderParameters.playIconArrow.invoke(arrow)
        }
    }

    fun bind(
        item: GenericItem,
        click: (item: RecommendedVideo) -> Unit,
    ) {
        // Other item types are skipped, so a recycled view would keep the previous video's
        // content.
        if (item is RecommendedVideo) {
            binding.apply {
                // The listener is replaced on every bind, so a reused holder reports the item it
                // is showing now.
                root.setOnClickListener { click(item) }
                recommendationItemImageview.loadImage(root.context, item.thumbnail)
                railContentDurationTime.text = item.duration
                railContentTitle.text = item.title
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            videoViewHolder: VideoViewHolderParameters?,
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = ItemMultiContentRecomendationBinding.inflate(layoutInflater, parent, false)
            return RecommendationViewHolder(binding, videoViewHolder)
        }
    }
}
