/*
 * Renders a coverage live event as a carousel card. bind fills the texts, the live-tag and status
 * visibility, the competition logo and the selected styling. bindWithPayload only reattaches the
 * click listener and, when a change Bundle arrives, animates the title text swap. Views are found
 * lazily on first access and kept for the holder's lifetime. onViewRecycled drops the click
 * listener so a recycled holder keeps no reference to the last callback.
 */
package com.selvoro.homelive

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.transitionseverywhere.TransitionManager
import com.selvoro.baseviews.carousel.CarouselGenericItemViewHolder
import com.transitionseverywhere.ChangeText

class CarouselCoverageItemViewHolder(private val view: View) :
    CarouselGenericItemViewHolder<CoverageLiveEventPO>(view) {

    private val background: View by lazy { view.findViewById<View>(R.id.carousel_item_background) }
    private val imgCompetition: ImageView by lazy { view.findViewById<ImageView>(R.id.competition_type_image) }
    private val tvSport: TextView by lazy { view.findViewById<TextView>(R.id.sport_type_title) }
    private val tvCoverageContent: TextView by lazy { view.findViewById<TextView>(R.id.coverage_content) }
    private val liveTag: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_live) }
    private val tvEventStatus: TextView by lazy { view.findViewById<TextView>(R.id.carousel_event_status) }
    private val clRootView: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.carousel_root_layout) }

    override fun bind(
        entity: CoverageLiveEventPO,
        isSelected: Boolean,
        onItemClicked: (CoverageLiveEventPO) -> Unit
    ) {
        clRootView.contentDescription = ""
        clRootView.setOnClickListener { onItemClicked.invoke(entity) }
        // The live tag and the status text are mutually exclusive, and isLive picks which one is
        // visible.
        liveTag.visibility = if (entity.isLive) View.VISIBLE else View.GONE
        tvEventStatus.visibility = if (!entity.isLive) View.VISIBLE else View.GONE
        // Hidden only for NONE; the drawable below is resolved either way and may be null.
        imgCompetition.visibility =
            if (entity.competitionType != CoverageLiveEventPO.COMPETITION.NONE) View.VISIBLE else View.GONE
        imgCompetition.setImageDrawable(getCompetitionDrawable(view.context, entity.competitionType))
        tvSport.text = entity.infoBoxHeader
        tvCoverageContent.text = entity.infoBoxTitle

        // Selected styling is reapplied on every full bind, so a reused view does not keep the
        // previous item's alpha or background.
        setViewSelected(isSelected)
    }

    /**
     * Maps OLYMPIC and PARALYMPIC to their logos and returns null for any other value, including
     * NONE.
     */
    private fun getCompetitionDrawable(context: Context, competition: CoverageLiveEventPO.COMPETITION): Drawable? {
        return when (competition) {
            CoverageLiveEventPO.COMPETITION.OLYMPIC -> ContextCompat.getDrawable(
                context,
                R.drawable.ic_logo_olimpiadas
            )
            CoverageLiveEventPO.COMPETITION.PARALYMPIC -> ContextCompat.getDrawable(
                context,
                R.drawable.ic_logo_paralimpiada
            )
            else -> null
        }
    }

    /**
     * Partial rebind: visibility, logo and selection styling keep their earlier values. With an
     * empty payload list, only the listener is replaced.
     */
    override fun bindWithPayload(
        entity: CoverageLiveEventPO,
        payloads: List<Any>,
        onItemClicked: (CoverageLiveEventPO) -> Unit
    ) {
        // Re-set so the lambda captures the new entity instance instead of the one from the
        // previous bind.
        clRootView.setOnClickListener { onItemClicked.invoke(entity) }
        if (payloads.isNotEmpty()) {
            // Only the first payload, cast to Bundle, is read; keys other than INFO_BOX_TITLE_DIFF
            // are ignored.
            itemView.let {
                // Started before the text changes so ChangeText fades the old title out and the
                // new one in; itemView must be a ViewGroup or the cast throws.
                TransitionManager.beginDelayedTransition(
                    it as ViewGroup, ChangeText().setChangeBehavior(
                        ChangeText.CHANGE_BEHAVIOR_OUT_IN
                    )
                )
                (payloads[0] as Bundle).keySet().forEach { key ->
                    when (key) {
                        "INFO_BOX_TITLE_DIFF" -> {
                            tvCoverageContent.text = entity.infoBoxTitle
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the listener so the recycled holder stops referencing the old entity and callback.
     */
    override fun onViewRecycled() {
        clRootView.setOnClickListener(null)
    }

    private fun setViewSelected(isSelected: Boolean) {
        // When selected, everything is fully opaque. When unselected, the icon, sport and title
        // drop to 0.6, the live tag and status drop to 0.5, and the background drawable changes.
        val (iconOpacity, textOpacity, backgroundId) = if (isSelected) {
            Triple(
                OPACITY_100, OPACITY_100,
                R.drawable.homelive_background_item_selected
            )
        } else {
            Triple(
                OPACITY_60, OPACITY_50,
                R.drawable.homelive_background_item_unselected
            )
        }
        background.background = ContextCompat.getDrawable(background.context, backgroundId)
        // iconOpacity also covers the two text views, while textOpacity applies only to the live
        // tag and status.
        imgCompetition.alpha = iconOpacity
        tvSport.alpha = iconOpacity
        tvCoverageContent.alpha = iconOpacity
        liveTag.alpha = textOpacity
        tvEventStatus.alpha = textOpacity
    }

    companion object {
        private const val OPACITY_100 = 1f
        private const val OPACITY_60 = 0.6f
        private const val OPACITY_50 = 0.5f
    }
}
