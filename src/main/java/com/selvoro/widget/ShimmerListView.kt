/*
 * Shows a loading placeholder made of repeated copies of one layout, each wrapped in a shimmer
 * container and animated. The layout, the repeat count and the spacing come from XML attributes.
 * When a layout is given, the constructor builds the copies. setShimmerView can also be called
 * later, and each call appends copies without removing earlier ones.
 */
package com.selvoro.widget

import com.selvoro.ge.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout
import com.selvoro.baseviews.utils.createShimmerLayout

class ShimmerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        private const val DEFAULT_VALUE_LAYOUT = 0
        private const val DEFAULT_VALUE_REPEAT_VIEW_TIMES = 1
    }

    private var layoutView = DEFAULT_VALUE_LAYOUT

    private var repeatViewTimes = DEFAULT_VALUE_REPEAT_VIEW_TIMES

    /**
     * Read from XML before setShimmerView runs in init, so the constructor's copies already get
     * this spacing; later calls reuse the same value.
     */
    private var itemSpacing = 0

    /**
     * Holds every shimmer container added by any call, in insertion order.
     */
    private var shimmerLayouts = mutableListOf<ShimmerFrameLayout>()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerListView)

        layoutView = typedArray.getResourceId(
            R.styleable.ShimmerListView_layout_shimmer,
            DEFAULT_VALUE_LAYOUT
        )
        repeatViewTimes = typedArray.getInteger(
            R.styleable.ShimmerListView_repeatViewTimes,
            DEFAULT_VALUE_REPEAT_VIEW_TIMES
        )
        itemSpacing = typedArray.getDimensionPixelSize(
            R.styleable.ShimmerListView_itemSpacing, 0
        )
        // A resource id of 0 means the layout attribute was absent, so nothing is inflated until
        // setShimmerView is called.
        if (layoutView != DEFAULT_VALUE_LAYOUT) {
            setShimmerView(layoutView, repeatViewTimes)
        }
        // Recycled only after all attribute values have been read.
        typedArray.recycle()
    }

    fun setShimmerView(@LayoutRes layout: Int, multiplier: Int) {
        val inflater = LayoutInflater.from(context)
        // A multiplier of 0 or less gives an empty range and adds nothing. With 3 copies and 8px
        // spacing, the first two get 8px more bottom margin and the third gets none.
        for (i in 1..multiplier) {
            val shimmerLayout = createShimmerLayout(inflater, layout, this)
            // Every item but the last gets extra bottom spacing
            if (i < multiplier) {
                (shimmerLayout.layoutParams as? MarginLayoutParams)?.let {
                    it.setMargins(
                        it.leftMargin,
                        it.topMargin,
                        it.rightMargin,
                        it.bottomMargin + itemSpacing
                    )
                    // Assigning the params back makes the changed margin take effect.
                    shimmerLayout.layoutParams = it
                }
            }

            shimmerLayouts.add(shimmerLayout)
            this.addView(shimmerLayout)
            shimmerLayout.startShimmer()
        }
    }
}
