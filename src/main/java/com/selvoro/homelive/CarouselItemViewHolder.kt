/*
 * Renders one football event as a carousel card: team names, shields, scores, penalty scores, a
 * status tag picked from the period id, text styles that mark the winner, and a selected or
 * unselected look. bind does a full render and first resets the tags, visibility and styles so a
 * reused holder shows nothing left from its last event. bindWithPayload updates only the score
 * texts named by the keys of a Bundle payload and animates the change. onViewRecycled drops the
 * click listener, and all methods share the lazily looked-up views below.
 */
package com.selvoro.homelive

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
import com.transitionseverywhere.TransitionManager
import com.selvoro.baseviews.carousel.CarouselGenericItemViewHolder
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.renderPng
import com.selvoro.baseviews.extensions.visible
import com.selvoro.domain.entity.PeriodId
import com.transitionseverywhere.ChangeText

class CarouselItemViewHolder(
    private val view: View
) : CarouselGenericItemViewHolder<FootballLiveEventPO>(view) {

    /**
     * Each view is looked up on first access and then cached for the life of this holder, so
     * repeated binds cost no further lookups.
     */
    private val tvHostName: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_host_team) }
    private val tvGuestName: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_guest_team) }
    private val imgHostShield: ImageView by lazy { view.findViewById<ImageView>(R.id.carousel_img_host) }
    private val imgGuestShield: ImageView by lazy { view.findViewById<ImageView>(R.id.carousel_img_guest) }
    private val tvHostScore: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_score_host) }
    private val tvHostPenaltyScore: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_penalty_score_host) }
    private val tvGuestScore: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_score_guest) }
    private val tvGuestPenaltyScore: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_penalty_score_guest) }
    private val clRootView: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.carousel_root_layout) }
    private val background: View by lazy { view.findViewById<View>(R.id.carousel_item_background) }
    private val liveTag: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_live) }
    private val preGameTag: TextView by lazy { view.findViewById<TextView>(R.id.carousel_txt_pre_game_tag) }
    private val scoreViewGroup: Group by lazy { view.findViewById<Group>(R.id.carousel_item_score) }
    private val penaltyScoreViewGroup: Group by lazy { view.findViewById<Group>(R.id.carousel_item_penalty) }

    override fun bind(
        entity: FootballLiveEventPO,
        isSelected: Boolean,
        onItemClicked: (FootballLiveEventPO) -> Unit
    ) {
        clRootView.contentDescription = ""
        tvHostName.text = entity.hostShortName
        tvHostName.contentDescription = entity.hostName
        tvGuestName.text = entity.guestShortName
        tvGuestName.contentDescription = entity.guestName
        imgHostShield.renderPng(entity.hostShieldUrl, placeHolderId = R.drawable.ic_shield_placeholder)
        imgGuestShield.renderPng(entity.guestShieldUrl, placeHolderId = R.drawable.ic_shield_placeholder)

        // Scores are plain Ints formatted with the default locale, and each score view carries a
        // separate spoken description.
        tvHostScore.text = String.format("%d", entity.hostScore)
        tvHostScore.contentDescription = String.format("%d gols marcados.", entity.hostScore)

        tvGuestScore.text = String.format("%d", entity.guestScore)
        tvGuestScore.contentDescription = String.format("%d gols.", entity.guestScore)
        tvGuestScore.contentDescription = String.format("%d gols marcados.", entity.guestScore)

        // Resets both tags to hidden and the score group to shown, so each period branch below
        // only switches on what it needs. A period id that matches no branch keeps this default:
        // scores shown, no tag.
        liveTag.gone()
        preGameTag.gone()
        preGameTag.contentDescription = null
        scoreViewGroup.visible()

        // The penalty group shows only when both penalty scores are non-null; the pre-game branch
        // hides it again.
        if (hasPenaltyScore(entity)) penaltyScoreViewGroup.visible() else penaltyScoreViewGroup.gone()

        // The period arrives as a String and is compared with the enum constant names, so the
        // match is exact and case-sensitive. There is no else branch.
        when (entity.eventTimePeriodId) {
            PeriodId.PRE_JOGO.name -> {
                scoreViewGroup.gone()
                penaltyScoreViewGroup.gone()
                preGameTag.visible()
                preGameTag.text = view.context.getString(R.string.pre_match_tag)
            }

            PeriodId.PRIMEIRO_TEMPO.name,
            PeriodId.INTERVALO.name,
            PeriodId.SEGUNDO_TEMPO.name,
            PeriodId.AGUARDANDO_PRORROGACAO.name,
            PeriodId.PRIMEIRO_TEMPO_PRORROGACAO.name,
            PeriodId.INTERVALO_PRORROGACAO.name,
            PeriodId.SEGUNDO_TEMPO_PRORROGACAO.name,
            PeriodId.AGUARDANDO_PENALIDADES.name,
            PeriodId.PENALIDADES.name -> {
                // Every in-play period, from first half through penalties, shows the live tag.
                // isLive only chooses its text and background.
                liveTag.visible()
                if (entity.isLive) {
                    liveTag.text = view.context.getString(R.string.live_video_tag)
                    liveTag.background =
                        view.context.getDrawable(R.drawable.live_video_tag)
                } else if (!entity.isLive) {
                    liveTag.text = view.context.getString(R.string.real_time_tag)
                    liveTag.background =
                        view.context.getDrawable(R.drawable.real_time_tag)
                }
            }

            // End-of-match periods reuse the pre-game tag view, with the ended text and its own
            // content description.
            PeriodId.FIM_DE_JOGO.name,
            PeriodId.POS_JOGO_AO_VIVO.name,
            PeriodId.POS_JOGO.name -> {
                preGameTag.visible()
                preGameTag.text = view.context.getString(R.string.match_ended_tag)
                preGameTag.contentDescription =
                    view.context.getString(R.string.match_ended_tag_content_description)
            }
        }
        // Sets all six score and name views to bold white before any winner or in-play dimming.
        // Without this, a reused holder would keep the grey or normal styling from a previous
        // event.
        setStyle(
            textStyle = Typeface.BOLD,
            color = R.color.white,
            tvHostName,
            tvGuestName,
            tvHostPenaltyScore,
            tvGuestPenaltyScore,
            tvHostScore,
            tvGuestScore
        )

        // With both penalty scores present, a finished match picks its winner by penalties. The
        // regular scores then turn grey with their typeface unchanged. Example: 1–1 with penalties
        // 4–3 leaves the host name and penalty score bold white, while all guest views and both
        // regular scores are grey. An in-play match keeps the penalties bold white and shows the
        // regular scores in normal grey.
        if (entity.hostPenaltyScore != null && entity.guestPenaltyScore != null) {
            tvHostPenaltyScore.text = String.format("(%d)", entity.hostPenaltyScore)
            tvHostPenaltyScore.contentDescription =
                String.format("(%d gols de penalty.)", entity.hostPenaltyScore)
            tvGuestPenaltyScore.text = String.format("(%d)", entity.guestPenaltyScore)
            tvGuestPenaltyScore.contentDescription =
                String.format("(%d  gols de penalty.)", entity.guestPenaltyScore)
            if (entity.postMatch) {
                setStyleInPostMatch(entity.hostPenaltyScore!!, entity.guestPenaltyScore!!)
                setStyle(textStyle = null, color = R.color.greySix, tvHostScore, tvGuestScore)
            } else if (!entity.preMatch) {
                setStyle(
                    textStyle = Typeface.NORMAL,
                    color = R.color.greySix,
                    tvHostScore,
                    tvGuestScore
                )
            }
        } else if (entity.postMatch) {
            // Without penalties, a finished match picks its winner by the regular score. A draw
            // changes nothing, so both sides stay bold white.
            setStyleInPostMatch(entity.hostScore, entity.guestScore)
        }

        // The listener captures the entity from this bind, so it is set again on every bind and
        // payload bind.
        clRootView.setOnClickListener { onItemClicked.invoke(entity) }

        setViewSelected(isSelected)
    }

    private fun hasPenaltyScore(entity: FootballLiveEventPO) =
        entity.hostPenaltyScore != null && entity.guestPenaltyScore != null

    /**
     * Partial update: it rebinds the click listener with the new entity but leaves tags, styles
     * and selection as they were. Only the first payload is read, cast to a Bundle. Only its keys
     * matter; the new values come from the entity. An empty payload list updates the listener
     * only.
     */
    override fun bindWithPayload(
        entity: FootballLiveEventPO,
        payloads: List<Any>,
        onItemClicked: (FootballLiveEventPO) -> Unit
    ) {
        clRootView.setOnClickListener { onItemClicked.invoke(entity) }
        if (payloads.isNotEmpty()) {
            // The transition must begin before the texts change, so that ChangeText records the
            // old text and plays the new text in after the old one fades out.
            TransitionManager.beginDelayedTransition(
                itemView as ViewGroup,
                ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN)
            )
            (payloads[0] as Bundle).keySet().forEach { key ->
                when (key) {
                    "HOST_SCORE_DIFF" -> {
                        tvHostScore.text = String.format("%d", entity.hostScore)
                    }
                    "GUEST_SCORE_DIFF" -> {
                        tvGuestScore.text = String.format("%d", entity.guestScore)
                    }

                    "HOST_PENALTY_SCORE_DIFF" -> {
                        // Visibility is worked out again because penalty scores may appear after
                        // the first bind; the group shows only once both sides have one.
                        penaltyScoreViewGroup.visibility =
                            if (hasPenaltyScore(entity)) View.VISIBLE else View.GONE
                        tvHostPenaltyScore.text = String.format("(%d)", entity.hostPenaltyScore)
                    }
                    "GUEST_PENALTY_SCORE_DIFF" -> {
                        penaltyScoreViewGroup.visibility =
                            if (hasPenaltyScore(entity)) View.VISIBLE else View.GONE
                        tvGuestPenaltyScore.text = String.format("(%d)", entity.guestPenaltyScore)
                    }
                }
            }
        }
    }

    override fun onViewRecycled() {
        // Clearing the listener stops a recycled view from keeping the lambda and the old entity
        // it captured.
        clRootView.setOnClickListener(null)
    }

    /**
     * Bolds in white the three views of the side with the higher score and shows the other side's
     * three in normal grey. Example: 2–1 makes the host side bold white and the guest side normal
     * grey. Equal scores change nothing. The values are typed Int? to match setStyle's nullable
     * parameter.
     */
    private fun setStyleInPostMatch(hostScore: Int, guestScore: Int) {
        val BOLD: Int? = Typeface.BOLD
        val NORMAL: Int? = Typeface.NORMAL

        if (hostScore > guestScore) {
            setStyle(
                textStyle = BOLD,
                color = R.color.white,
                tvHostName,
                tvHostPenaltyScore,
                tvHostScore
            )
            setStyle(
                textStyle = NORMAL,
                color = R.color.greySix,
                tvGuestName,
                tvGuestPenaltyScore,
                tvGuestScore
            )
        } else if (hostScore < guestScore) {
            setStyle(
                textStyle = BOLD,
                color = R.color.white,
                tvGuestName,
                tvGuestPenaltyScore,
                tvGuestScore
            )
            setStyle(
                textStyle = NORMAL,
                color = R.color.greySix,
                tvHostName,
                tvHostPenaltyScore,
                tvHostScore
            )
        }
    }

    /**
     * The color is resolved once from the first view's context, so at least one view must be
     * passed; every call here passes two or more. A null textStyle keeps each view's typeface and
     * changes only its color.
     */
    private fun setStyle(
        textStyle: Int?,
        @ColorRes color: Int,
        vararg textViews: TextView
    ) {
        val colorResult = ContextCompat.getColor(textViews[0].context, color)
        textViews.forEach { textView: TextView ->
            textStyle?.let {
                // Passing the current typeface keeps the font family and applies only the
                // requested style to it.
                textView.setTypeface(textView.typeface, it)
            }
            textView.setTextColor(colorResult)
        }
    }

    /**
     * A selected card shows everything at full opacity on the selected background. An unselected
     * card drops the shields, names and scores to 0.6 and both tags to 0.5, and switches to the
     * unselected drawable. The background is swapped, not faded.
     */
    private fun setViewSelected(isSelected: Boolean) {
        val (
            alphaScoreTeamAndTagText: Float,
            alphaBackgroundAndTagLayout: Float,
            backgroundDrawable: Int)
                =
            if (isSelected)
                Triple(
                    OPACITY_100,
                    OPACITY_100,
                    R.drawable.homelive_background_item_selected
                )
            else Triple(
                OPACITY_60,
                OPACITY_50,
                R.drawable.homelive_background_item_unselected
            )

        background.apply {
            setBackground(context.getDrawable(backgroundDrawable))
        }

        imgHostShield.apply {
            alpha = alphaScoreTeamAndTagText
        }

        tvHostName.apply {
            alpha = alphaScoreTeamAndTagText
        }

        tvHostScore.apply {
            alpha = alphaScoreTeamAndTagText
        }

        tvHostPenaltyScore.apply {
            alpha = alphaScoreTeamAndTagText
        }
        imgGuestShield.apply {
            alpha = alphaScoreTeamAndTagText
        }
        tvGuestName.apply {
            alpha = alphaScoreTeamAndTagText
        }
        tvGuestScore.apply {
            alpha = alphaScoreTeamAndTagText
        }

        tvGuestPenaltyScore.apply {
            alpha = alphaScoreTeamAndTagText
        }

        liveTag.apply {
            alpha = alphaBackgroundAndTagLayout
        }

        preGameTag.apply {
            alpha = alphaBackgroundAndTagLayout
        }
    }

    /**
     * Alpha values used by setViewSelected, between 0 and 1.
     */
    companion object {
        private const val OPACITY_100 = 1.0f
        private const val OPACITY_60 = .6f
        private const val OPACITY_50 = .5f
    }
}
