/*
 * Pairs a view, which may be null, with an integer visibility value.
 */
package com.dortavik.feedcore.domain.model

import android.view.View

data class FeedAdView(
    var view: View?,
    var visibility: Int
)
