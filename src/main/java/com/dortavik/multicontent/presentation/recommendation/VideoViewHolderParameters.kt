/*
 * Bundles an optional color with six callbacks, each handed one thumbnail or play-icon view to
 * style.
 */
package com.dortavik.multicontent.presentation.recommendation

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * Only color may be null; all six callbacks are required.
 */
data class VideoViewHolderParameters(
    val color: Int?,
    val thumbnailCardView: (CardView) -> Unit,
    val thumbnailImageView: (ImageView) -> Unit,
    val thumbnailTitle: (TextView) -> Unit,
    val thumbnailDuration: (TextView) -> Unit,
    val playIconBackground: (ImageView) -> Unit,
    val playIconArrow: (ImageView) -> Unit
)
