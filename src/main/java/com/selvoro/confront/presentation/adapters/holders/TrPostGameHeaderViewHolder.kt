/*
 * Fills a post-game header row with team abbreviations, badges, scores, the period, an optional
 * penalty shootout line, a title, a subtitle and a highlights button. bind casts the item and
 * calls setScoreBoard. setScoreBoard first resets the penalty area and writes the main scores,
 * then hands any penalty to setPenalty. setPenalty reads the score texts that setScoreBoard
 * already wrote, so that order must hold. Both routes end in updateScoreboardAccessibility, which
 * sets the spoken descriptions of the scoreboard and both badges from the team names and scores.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.selvoro.confront.R
import com.selvoro.confront.databinding.ItemTrMovePostGameHeaderBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TrPostGameHeaderItem
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.extensions.renderPng
import java.util.Locale

/**
 * Row holder for TrPostGameHeaderItem. The highlights callback may be null, and then the button
 * stays hidden.
 */
class TrPostGameHeaderViewHolder(
    private val binding: ItemTrMovePostGameHeaderBinding,
    private val seeBestMomentsClickListener: (() -> Unit)?,
) : EdgeItemViewHolder(binding.root) {
    /**
     * Shows the shootout result in the given text color, swapping the scoreboard divider for the
     * penalty layout, and rewrites the accessibility descriptions to match.
     */
    private fun setPenalty(
        it: Penalty,
        @ColorInt textColor: Int,
        item: TrPostGameHeaderItem,
    ) {
        binding.itemViewScoreboard.itemViewScoreboardPenalty.run {
            // The penalty layout appears only when both sides have a count above zero. Home 4 and
            // away 3 shows it, while home 5 and away 0, or a null side, keeps the hidden state
            // that setScoreBoard set.
            if (it.home != null && it.home!! > 0 && it.away != null && it.away!! > 0) {
                val ctx = root.context
                viewDivisorScoreboard.visibility = View.GONE
                clPenalty.visibility = View.VISIBLE
                viewDivisorPenalty.setBackgroundColor(textColor)
                txtPenaltyScoreboardHome.setTextColor(textColor)
                txtPenaltyScoreboardHome.text = ctx?.getString(R.string.scoreboard_penalty_home, it.home ?: 0)
                txtPenaltyScoreboardAway.setTextColor(textColor)
                txtPenaltyScoreboardAway.text = ctx?.getString(R.string.scoreboard_penalty_away, it.away ?: 0)

                clPenalty.contentDescription =
                    ctx?.getString(
                        R.string.confront_accessibility_penalty_scoreboard,
                        item.homeTeam.popularName,
                        it.home?.toString() ?: "0",
                        item.awayTeam.popularName,
                        it.away?.toString() ?: "0",
                    )
                // Rebuilds the scoreboard description from the score texts that setScoreBoard
                // already put on screen.
                updateScoreboardAccessibility(
                    item.homeTeam.popularName,
                    binding.itemViewScoreboard.txtHomeScoreboard.text.toString(),
                    item.awayTeam.popularName,
                    binding.itemViewScoreboard.txtAwayScoreboard.text.toString(),
                )
            }
        }
    }

    /**
     * Writes the main scoreboard in one title color, shows a null score as "0", and picks each
     * badge by its path.
     */
    private fun setScoreBoard(item: TrPostGameHeaderItem) {
        binding.itemViewScoreboard.run {
            val ctx = root.context
            val color =
                ContextCompat.getColor(
                    ctx,
                    com.selvoro.core.R
                        .color.tr_chronicle_text_color_title,
                )
            txtHomeName.text = item.homeTeam.abbreviation
            txtHomeName.setTextColor(color)
            txtAwayName.text = item.awayTeam.abbreviation
            txtAwayName.setTextColor(color)
            txtTimerOrStatusMatch.text = item.period.abbreviation
            txtTimerOrStatusMatch.setTextColor(color)
            txtHomeScoreboard.text = item.scoreboard.home?.toString() ?: "0"
            txtHomeScoreboard.setTextColor(color)
            txtAwayScoreboard.text = item.scoreboard.away?.toString() ?: "0"
            txtAwayScoreboard.setTextColor(color)
            // The badge is loaded only for a non-empty path ending in ".png" in any letter case,
            // such as "Badge.PNG". Otherwise the image view is cleared.
            if (item.homeTeam.badgePng.isNotEmpty() && item.homeTeam.badgePng.lowercase(Locale.ROOT).endsWith(".png")) {
                imgHomeBadge.renderPng(item.homeTeam.badgePng)
            } else {
                imgHomeBadge.setImageDrawable(null)
            }
            imgHomeBadge.contentDescription =
                ctx.getString(R.string.confront_accessibility_home_badge, item.homeTeam.popularName)
            if (item.awayTeam.badgePng.isNotEmpty() && item.awayTeam.badgePng.lowercase(Locale.ROOT).endsWith(".png")) {
                imgAwayBadge.renderPng(item.awayTeam.badgePng)
            } else {
                imgAwayBadge.setImageDrawable(null)
            }
            imgAwayBadge.contentDescription =
                ctx.getString(R.string.confront_accessibility_away_badge, item.awayTeam.popularName)
            // Restores the divider and hides the penalty layout on every bind, so a recycled row
            // never keeps a shootout from an earlier item. setPenalty may show it again below.
            itemViewScoreboardPenalty.viewDivisorScoreboard.visibility = View.VISIBLE
            itemViewScoreboardPenalty.viewDivisorScoreboard.setBackgroundColor(color)
            itemViewScoreboardPenalty.clPenalty.visibility = View.GONE
            updateScoreboardAccessibility(
                item.homeTeam.popularName,
                txtHomeScoreboard.text.toString(),
                item.awayTeam.popularName,
                txtAwayScoreboard.text.toString(),
            )
            // Runs last so it can read the score texts and override the divider and penalty
            // visibility set above.
            item.scoreboard.penalty?.let {
                setPenalty(it, color, item)
            }
        }
    }

    /**
     * Sets the scoreboard root's description from both names and scores, and each badge's
     * description from its team name.
     */
    private fun updateScoreboardAccessibility(
        homeName: String,
        homeScore: String,
        awayName: String,
        awayScore: String,
    ) {
        binding.itemViewScoreboard.run {
            root.contentDescription =
                root.context.getString(
                    R.string.confront_accessibility_scoreboard,
                    homeName,
                    homeScore,
                    awayName,
                    awayScore,
                )
            imgHomeBadge.contentDescription =
                root.context.getString(R.string.confront_accessibility_home_badge, homeName)
            imgAwayBadge.contentDescription =
                root.context.getString(R.string.confront_accessibility_away_badge, awayName)
        }
    }

    /**
     * The cast throws if this holder is handed any item other than a TrPostGameHeaderItem.
     */
    override fun bind(item: EdgeItem) {
        val trPostGameHeaderItem = item as TrPostGameHeaderItem
        setScoreBoard(trPostGameHeaderItem)
        // The button is shown and wired only when a callback was given; otherwise it is hidden.
        seeBestMomentsClickListener?.let {
            binding.btnSeeHighlights.visibility = View.VISIBLE
            binding.btnSeeHighlights.setOnClickListener { _ -> it() }
        } ?: run {
            binding.btnSeeHighlights.visibility = View.GONE
        }

        binding.txtConfrontTitle.text = trPostGameHeaderItem.title.toString()
        binding.txtConfrontSubtitle.text = trPostGameHeaderItem.subtitle.toString()
    }
}
