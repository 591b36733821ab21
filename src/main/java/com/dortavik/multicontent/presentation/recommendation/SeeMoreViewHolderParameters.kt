/*
 * Bundles an optional color with four callbacks, each handed one view to style.
 */
package com.dortavik.multicontent.presentation.recommendation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * Only color may be null; every callback is required.
 */
data class SeeMoreViewHolderParameters(
    val color: Int?,
    val thumbnailCardView: (CardView) -> Unit,
    val backgroundView: (View) -> Unit,
    val textView: (TextView) -> Unit,
    val arrow: (ImageView) -> Unit
)
