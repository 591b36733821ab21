/*
 * Binds a coverage event into a carousel card. It toggles the live tag against the status text,
 * picks a competition logo, and dims or highlights the card according to selection. A full bind
 * sets every field and the selection look. A payload bind re-attaches the click handler and
 * updates only the fields named in the first payload Bundle, animating the change.
 */
package com.selvoro.appsplatform.main.homelive

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.TransitionManager

import com.selvoro.appsplatform.main.homelive.CoverageLiveEventPO.COMPETITION
import com.selvoro.core.carousel.CarouselGenericItemViewHolder
import com.selvoro.ge.app.R

import transition.ItemTransition

class CarouselCoverageItemViewHolder(private val view: View) :
    CarouselGenericItemViewHolder<CoverageLiveEventPO>(view) {

    /**
     * Alpha levels for the selected and unselected card looks.
     */
    companion object {
        private const val OPACITY_100 = 1f
        private const val OPACITY_60 = 0.6f
        private const val OPACITY_50 = 0.5f
    }

    private val background: View by lazy { view.findViewById(R.id.carousel_item_background) }
    private val imgCompetition: ImageView by lazy { view.findViewById(R.id.competition_type_image) }
    private val tvSport: TextView by lazy { view.findViewById(R.id.sport_type_title) }
    private val tvCoverageContent: TextView by lazy { view.findViewById(R.id.coverage_content) }
    private val liveTag: TextView by lazy { view.findViewById(R.id.carousel_txt_live) }
    private val tvEventStatus: TextView by lazy { view.findViewById(R.id.carousel_event_status) }
    private val clRootView: ConstraintLayout by lazy { view.findViewById(R.id.carousel_root_layout) }

    /**
     * Only OLYMPIC and PARALYMPIC map to a logo; any other competition value yields null, which
     * clears the image.
     */
    private fun getCompetitionDrawable(context: Context, competition: COMPETITION): Drawable? {
        return when (competition) {
            COMPETITION.OLYMPIC -> ContextCompat.getDrawable(context, R.drawable.ic_logo_olimpiadas)
            COMPETITION.PARALYMPIC -> ContextCompat.getDrawable(context, R.drawable.ic_logo_paralimpiada)
            else -> null
        }
    }

    /**
     * Selected gives content and status alpha 1.0 with the selected background; unselected gives
     * content 0.6, the live tag and status 0.5, and the unselected background.
     */
    private fun setViewSelected(isSelected: Boolean) {
        with(background) {
            // content alpha, status alpha, background drawable
            val (alpha, statusAlpha, bgDrawable) = if (isSelected) {
                Triple(
                    OPACITY_100,
                    OPACITY_100,
                    R.drawable.homelive_background_item_selected
                )
            } else {
                Triple(
                    OPACITY_60,
                    OPACITY_50,
                    R.drawable.homelive_background_item_unselected
                )
            }

            // Inside with(background), this name resolves to the receiver view's own background
            // property, so the drawable is set on the background view.
            background = ContextCompat.getDrawable(context, bgDrawable)

            imgCompetition.alpha = alpha
            tvSport.alpha = alpha
            tvCoverageContent.alpha = alpha
            liveTag.alpha = statusAlpha
            tvEventStatus.alpha = statusAlpha
        }
    }

    /**
     * Dropping the listener stops a recycled card from keeping the old entity and callback.
     */
    override fun onViewRecycled() {
        clRootView.setOnClickListener(null)
    }

    override fun bind(
        entity: CoverageLiveEventPO,
        isSelected: Boolean,
        onItemClicked: (CoverageLiveEventPO) -> Unit
    ) {
        with(clRootView) {
            // The content description is cleared to an empty string on every full bind.
            contentDescription = ""

            setOnClickListener {
                onItemClicked(entity)
            }
        }

        // The live tag and the event status are mutually exclusive: exactly one of them is shown.
        liveTag.isVisible = entity.isLive
        tvEventStatus.isVisible = entity.isLive.not()

        // The image is hidden for NONE, but the drawable is still set (null in that case) so a
        // recycled card never keeps an old logo.
        imgCompetition.isVisible = entity.competitionType != COMPETITION.NONE
        imgCompetition.setImageDrawable(getCompetitionDrawable(view.context, entity.competitionType))

        tvSport.text = entity.infoBoxHeader
        tvCoverageContent.text = entity.infoBoxTitle

        // Runs last so that the alpha values apply to views whose content was just set.
        setViewSelected(isSelected)
    }

    /**
     * A partial rebind that leaves the visibility, logo and selection look as they were.
     */
    override fun bindWithPayload(
        entity: CoverageLiveEventPO,
        payloads: List<Any>,
        onItemClicked: (CoverageLiveEventPO) -> Unit
    ) {
        // Re-attached so the click sends the new entity rather than the one from the previous
        // bind.
        with(clRootView) {
            setOnClickListener {
                onItemClicked(entity)
            }
        }

        // An empty payload list changes nothing here apart from the click listener.
        if (payloads.isNotEmpty()) {
            val _itemView = itemView as ViewGroup
            // Starts a delayed transition, so the text changes below are animated.
            TransitionManager.beginDelayedTransition(_itemView, ItemTransition().setMode(3))

            // Only the first payload is read, and it is cast to Bundle; keys other than
            // INFO_BOX_TITLE_DIFF are ignored.
            for (key in (payloads[0] as Bundle).keySet()) {
                when (key) {
                    "INFO_BOX_TITLE_DIFF" -> {
                        tvCoverageContent.text = entity.infoBoxTitle
                    }
                }
            }
        }
    }
}
