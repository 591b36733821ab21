/*
 * Places a shared StickyBannerView into this row's FrameLayout, or only a blank spacer of the
 * banner's current height when the banner is sticky. Every call first clears the container, so the
 * row holds one child at a time.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortavik.feedcore.R
import com.dortavik.feedcore.presentation.ui.StickyBannerView

internal class PostStickyBannerViewHolder(context: Context?, val view: View) :
    BaseViewHolder(context, view) {

    private val viewContainer by lazy { view.findViewById<FrameLayout>(R.id.fl_post_type_sticky_banner_container) }

    fun setStickyBannerView(stickyBannerView: StickyBannerView, isSticky: Boolean) {

        with(viewContainer) {
            removeAllViews()
            if (isSticky) {
                // The spacer keeps the row as tall as the banner, so the list layout does not
                // shift while the banner itself is not in this row.
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    stickyBannerView.currentHeight
                )
                addView(View(this@PostStickyBannerViewHolder.context).apply {
                    this.layoutParams = layoutParams
                })
            } else {
                (stickyBannerView.parent as? ViewGroup)?.run { removeView(stickyBannerView) }
                // The banner is detached from any earlier parent on the line above, because adding
                // a view that still has a parent throws.
                addView(stickyBannerView)
            }


        }

    }
}
