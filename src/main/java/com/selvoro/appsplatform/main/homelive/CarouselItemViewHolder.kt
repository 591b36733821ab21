/*
 * Renders one football live event as a carousel card with team names, shields, scores, penalty
 * scores, a status tag picked from the event's time period, winner highlighting after the match,
 * and dimming for unselected cards. bind does a full render on every call. It first resets the
 * tags and groups so a recycled view keeps nothing from the previous event. bindWithPayload
 * changes only the score texts named in a diff Bundle, inside an animated transition. setStyle and
 * setStyleInPostMatch act on the same text views, so the order of their calls decides the final
 * colour and weight. onViewRecycled removes the click listener set by either bind method.
 */
package com.selvoro.appsplatform.main.homelive

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.selvoro.core.carousel.CarouselGenericItemViewHolder
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.visible
import com.selvoro.ge.app.R
import transitions.ScoreTransition
import com.selvoro.core.R as CoreR

/**
 * Represents a football live event view holder in carousel
 */
class CarouselItemViewHolder(private val view: View): CarouselGenericItemViewHolder<FootballLiveEventPO>(view) {
    /**
     * Each view is looked up on first access and then cached for the life of the holder, so
     * rebinding never repeats findViewById.
     */
    private val tvHostName: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_host_team) }
    private val tvGuestName: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_guest_team) }
    private val imgHostShield: ImageView by lazy { view.findViewById<ImageView>(R.id.carousel_img_host) }
    private val imgGuestShield: ImageView by lazy { view.findViewById<ImageView>(R.id.carousel_img_guest) }
    private val tvHostScore: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_score_host) }
    private val tvHostPenaltyScore: TextView by lazy {
        view.findViewById<TextView>(R.id.carousel_txt_penalty_score_host)
    }
    private val tvGuestScore: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_score_guest) }
    private val tvGuestPenaltyScore: TextView by lazy {
        view.findViewById<TextView>(R.id.carousel_txt_penalty_score_guest)
    }
    private val clRootView: ConstraintLayout by lazy {
        view.findViewById<ConstraintLayout>(R.id.carousel_root_layout)
    }
    private val background: View by lazy { view.findViewById<View>(R.id.carousel_item_background) }
    private val liveTag: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_live) }
    private val preGameTag: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_pre_game_tag) }
    /**
     * A Group shows or hides all of its referenced views together; the score group is hidden only
     * for PRE_JOGO.
     */
    private val scoreViewGroup: Group by lazy { view.findViewById<Group>(R.id.carousel_item_score) }
    private val penaltyScoreViewGroup: Group by lazy {
        view.findViewById<Group>(R.id.carousel_item_penalty)
    }

    companion object {
        /**
         * Alpha levels used by setViewSelected: selected cards use full opacity, unselected cards
         * use 0.6 for content and 0.5 for the tags.
         */
        private const val OPACITY_100: Float = 1F
        private const val OPACITY_60: Float = 0.6F
        private const val OPACITY_50: Float = 0.5F
    }

    override fun bind(entity: FootballLiveEventPO, isSelected: Boolean, onItemClicked: ((FootballLiveEventPO) -> Unit)) {
        clRootView.contentDescription = ""
        tvHostName.text = entity.hostShortName
        tvHostName.contentDescription = entity.hostName
        tvGuestName.text = entity.guestShortName
        tvGuestName.contentDescription = entity.guestName

        imgHostShield.renderPng(
            url = entity.hostShieldUrl,
            errorDrawable = CoreR.drawable.ic_shield_placeholder
        )
        imgGuestShield.renderPng(
            url = entity.guestShieldUrl,
            errorDrawable = CoreR.drawable.ic_shield_placeholder
        )

        tvHostScore.text = String.format("%d", entity.hostScore)
        tvHostScore.contentDescription = String.format("%d gols marcados.", entity.hostScore)
        tvGuestScore.text = String.format("%d", entity.guestScore)
        tvGuestScore.contentDescription = String.format("%d gols.", entity.guestScore)
        tvGuestScore.contentDescription = String.format("%d gols marcados.", entity.guestScore)

        // Resets the card before the when picks what to show: both tags hidden and the score group
        // visible; without this a recycled card could keep the previous event's tag.
        liveTag.gone()
        preGameTag.gone()
        scoreViewGroup.visible()
        if (entity.hasPenaltyScore()) penaltyScoreViewGroup.visible() else penaltyScoreViewGroup.gone()

        // Any period id not listed below matches no branch, so the card shows scores with neither
        // tag.
        when (entity.eventTimePeriodId) {
            "PRIMEIRO_TEMPO",
            "SEGUNDO_TEMPO",
            "PRIMEIRO_TEMPO_PRORROGACAO",
            "SEGUNDO_TEMPO_PRORROGACAO",
            "INTERVALO",
            "INTERVALO_PRORROGACAO",
            "AGUARDANDO_PRORROGACAO",
            "PENALIDADES",
            "AGUARDANDO_PENALIDADES" -> {
                liveTag.visible()
                // The in-play, interval and penalty periods all share liveTag; only isLive chooses
                // its text and background drawable.
                if (entity.isLive) {
                    liveTag.text = "ao vivo"
                    liveTag.background = view.context.getDrawable(CoreR.drawable.live_video_tag)
                } else {
                    liveTag.text = "tempo real"
                    liveTag.background = view.context.getDrawable(CoreR.drawable.real_time_tag)
                }
            }
            "POS_JOGO", "POS_JOGO_AO_VIVO", "FIM_DE_JOGO" -> {
                preGameTag.visible()
                preGameTag.text = view.context.getString(CoreR.string.match_ended_tag)
                preGameTag.contentDescription =
                    view.context.getString(CoreR.string.match_ended_tag_content_description)
            }
            "PRE_JOGO" -> {
                scoreViewGroup.gone()
                penaltyScoreViewGroup.gone()
                preGameTag.visible()
                preGameTag.text = view.context.getString(CoreR.string.pre_match_tag)
            }

        }
        // Sets every name and score to bold white as a baseline; the branches below override the
        // losing side or the secondary score.
        setStyle(
            Typeface.BOLD,
            CoreR.color.white,
            tvHostName, tvGuestName, tvHostPenaltyScore, tvGuestPenaltyScore, tvHostScore, tvGuestScore
        )
        if (entity.hostPenaltyScore != null && entity.guestPenaltyScore != null) {
            tvHostPenaltyScore.text = String.format("(%d)", entity.hostPenaltyScore)
            tvHostPenaltyScore.contentDescription = String.format(
                "(%d gols de penalty.)",
                entity.hostPenaltyScore
            )
            tvGuestPenaltyScore.text = String.format("(%d)", entity.guestPenaltyScore)
            tvGuestPenaltyScore.contentDescription = String.format(
                "(%d  gols de penalty.)",
                entity.guestPenaltyScore
            )
            if (entity.postMatch) {
                // Example: regular 1-1, penalties 4-3 gives host name and penalty bold white and
                // the guest side normal dark gray; then both regular scores turn dark gray while
                // keeping their weight, so the host score stays bold.
                setStyleInPostMatch(entity.hostPenaltyScore!!, entity.guestPenaltyScore!!)
                setStyle(
                    null,
                    CoreR.color.dark_gray,
                    tvHostScore,
                    tvGuestScore
                )
            } else if (!entity.preMatch) {
                // Outside pre-match, an ongoing shootout shows the regular scores as normal dark
                // gray so the penalty figures stand out.
                setStyle(
                    Typeface.NORMAL,
                    CoreR.color.dark_gray,
                    tvHostScore,
                    tvGuestScore
                )
            }
        } else if (entity.postMatch) {
            setStyleInPostMatch(
                entity.hostScore, entity.guestScore
            )
        }

        clRootView.setOnClickListener { onItemClicked(entity) }
        // Applied last so the alpha and background cover the card after every style change above.
        setViewSelected(isSelected)
    }

    /**
     * Updates only the fields whose keys appear in the first payload Bundle; other payloads and
     * unknown keys are ignored, and tags, styles and selection keep their previous state. The
     * first payload is cast to Bundle, so any other type throws a ClassCastException.
     */
    override fun bindWithPayload(entity: FootballLiveEventPO, payloads: List<Any>, onItemClicked: (FootballLiveEventPO) -> Unit) {
        clRootView.setOnClickListener { onItemClicked(entity) }
        if (payloads.isNotEmpty()) {
            // Starts a delayed transition on the item root so the text and visibility changes made
            // below are animated.
            TransitionManager.beginDelayedTransition(itemView as ViewGroup, ScoreTransition().withMode(3))
            val diff = payloads[0] as Bundle
            diff.keySet().forEach {
                when (it) {
                    "HOST_PENALTY_SCORE_DIFF" -> {
                        // Penalty group visibility is recomputed because a penalty score may
                        // appear here for the first time.
                        penaltyScoreViewGroup.visibility = if (entity.hasPenaltyScore()) View.VISIBLE else View.GONE
                        tvHostPenaltyScore.text = String.format("(%d)", entity.hostPenaltyScore)
                    }

                    "GUEST_PENALTY_SCORE_DIFF" -> {
                        penaltyScoreViewGroup.visibility = if (entity.hasPenaltyScore()) View.VISIBLE else View.GONE
                        tvGuestPenaltyScore.text = String.format("(%d)", entity.guestPenaltyScore)
                    }

                    "HOST_SCORE_DIFF" -> {
                        tvHostScore.text = String.format("%d", entity.hostScore)
                    }

                    "GUEST_SCORE_DIFF" -> {
                        tvGuestScore.text = String.format("%d", entity.guestScore)
                    }
                }
            }
        }
    }

    /**
     * Bolds the higher score's side in white and dims the other to normal dark gray; on a tie
     * neither branch runs and both sides keep their current style.
     */
    private fun setStyleInPostMatch(hostScore: Int, guestScore: Int) {
        when {
            hostScore > guestScore -> {
                setStyle(
                    Typeface.BOLD,
                    CoreR.color.white,
                    tvHostName,
                    tvHostPenaltyScore,
                    tvHostScore
                )
                setStyle(
                    Typeface.NORMAL,
                    CoreR.color.dark_gray,
                    tvGuestName,
                    tvGuestPenaltyScore,
                    tvGuestScore
                )
            }
            hostScore < guestScore -> {
                setStyle(
                    Typeface.BOLD,
                    CoreR.color.white,
                    tvGuestName,
                    tvGuestPenaltyScore,
                    tvGuestScore
                )
                setStyle(
                    Typeface.NORMAL,
                    CoreR.color.dark_gray,
                    tvHostName,
                    tvHostPenaltyScore,
                    tvHostScore
                )
            }
        }
    }

    /**
     * Resolves the colour once from the first view's context, so at least one view must be passed
     * or first() throws. A null style keeps each view's typeface, while setTypeface with the
     * current typeface changes only the weight and keeps the font family.
     */
    private fun setStyle(style: Int?, @ColorRes color: Int, vararg textView: TextView) {
        val colorValue = ContextCompat.getColor(textView.first().context, color)
        textView.forEach {
            if (style != null) {
                it.setTypeface(it.typeface, style)
            }
            it.setTextColor(colorValue)
        }
    }

    private fun setViewSelected(isSelected: Boolean) {
        // The Triple holds content alpha, tag alpha and background drawable id. For example, an
        // unselected card gets 0.6 on shields, names and scores, and 0.5 on both tags.
        val (pantone, border, tint) = if (isSelected) {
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
        background.background = background.context.getDrawable(tint)
        imgHostShield.alpha = pantone
        tvHostName.alpha = pantone
        tvHostScore.alpha = pantone
        tvHostPenaltyScore.alpha = pantone
        imgGuestShield.alpha = pantone
        tvGuestName.alpha = pantone
        tvGuestScore.alpha = pantone
        tvGuestPenaltyScore.alpha = pantone
        liveTag.alpha = border
        preGameTag.alpha = border
    }

    /**
     * True only when both penalty scores are non-null; one side alone does not count as a penalty
     * score.
     */
    private fun FootballLiveEventPO.hasPenaltyScore(): Boolean =
        hostPenaltyScore != null && guestPenaltyScore != null

    override fun onViewRecycled() {
        // Drops the listener so a recycled view no longer holds the lambda that captured the
        // previous entity.
        clRootView.setOnClickListener(null)
    }
}
