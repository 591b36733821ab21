/*
 * Shows an AllGamesPO's text in one TextView, and a click on it hands the item back through the
 * callback. isSelected is ignored, and onViewRecycled detaches the listener.
 */
package com.selvoro.homelive

import android.view.View
import android.widget.TextView
import com.selvoro.baseviews.carousel.CarouselGenericItemViewHolder

class CarouselTextItemViewHolder(
    private val view: View
) : CarouselGenericItemViewHolder<AllGamesPO>(view) {

    private val tvText: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_title) }

    override fun bind(
        entity: AllGamesPO,
        isSelected: Boolean,
        onItemClicked: (AllGamesPO) -> Unit
    ) {
        tvText.text = entity.text
        // Only the text view is clickable here, unlike the coverage holder, which listens on its
        // root layout.
        tvText.setOnClickListener { onItemClicked.invoke(entity) }
    }

    override fun onViewRecycled() {
        tvText.setOnClickListener(null)
    }

    companion object {
        private const val OPACITY_100 = 1f
        private const val OPACITY_60 = 0.6f
        private const val OPACITY_50 = 0.5f
    }
}
