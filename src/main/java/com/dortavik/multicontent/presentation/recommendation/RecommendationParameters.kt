package com.dortavik.multicontent.presentation.recommendation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavik.multicontent.domain.RecommendedVideo

/**
 * Styling arrives as callbacks that receive each view; both view-holder settings may be null.
 */
data class RecommendationParameters(
    val title: (TextView) -> Unit,
    val recyclerView: (RecyclerView) -> Unit,
    val videoViewHolder: VideoViewHolderParameters?,
    val seeMoreViewHolder: SeeMoreViewHolderParameters?,
    val clickVideo: (RecommendedVideo) -> Unit,
    val clickSeeMore: (RecommendationLayout.SeeMore) -> Unit,
    val quantity: Int
)
