/*
 * Shows an AllGamesPO's text in a carousel row's title view and sends taps on that view to the
 * caller's callback. Recycling the row clears the listener until the next bind.
 */
package com.selvoro.appsplatform.main.homelive

import android.view.View
import android.widget.TextView

import com.selvoro.core.carousel.CarouselGenericItemViewHolder
import com.selvoro.ge.app.R

class CarouselTextItemViewHolder(private val view: View) :
    CarouselGenericItemViewHolder<AllGamesPO>(view) {

    private val tvText: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_title) }

    /**
     * Drops the lambda so a recycled row no longer holds or reports the previously bound entity.
     */
    override fun onViewRecycled() {
        tvText.setOnClickListener(null)
    }

    override fun bind(entity: AllGamesPO, isSelected: Boolean, onItemClicked: (AllGamesPO) -> Unit) {
        tvText.text = entity.text
        tvText.setOnClickListener { onItemClicked(entity) }
    }

    companion object {
        private const val OPACITY_100 = 1f
        private const val OPACITY_60 = 0.6f
        private const val OPACITY_50 = 0.5f
    }
}
