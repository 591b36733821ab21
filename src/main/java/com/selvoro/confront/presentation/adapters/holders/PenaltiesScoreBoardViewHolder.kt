/*
 * Fills the penalty shoot-out row with both team badges, the penalty goal counts and accessibility
 * descriptions, then gives its list a new PenaltiesAdapter built from the shoot-out data. A
 * one-shot global layout listener, tracked in scrollListener, scrolls that list to its last
 * position after the next layout. Any listener left from an earlier bind is removed first, so only
 * the current adapter drives the scroll.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.view.ViewTreeObserver
import com.selvoro.confront.databinding.ViewTrPenaltiesBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PenaltyEdgeItem
import com.selvoro.confront.presentation.adapters.PenaltiesAdapter
import com.selvoro.confront.presentation.decorations.PenaltiesHorizontalSpacingDecoration
import com.selvoro.core.R
import com.selvoro.core.extensions.renderPng

class PenaltiesScoreBoardViewHolder(
    private val binding: ViewTrPenaltiesBinding
) : EdgeItemViewHolder(binding.root) {

    private var scrollListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun bind(item: EdgeItem) {
        val item = (item as PenaltyEdgeItem).item

        binding.imgHomeTeamShieldPenalty.renderPng(
            url = item.homeTeam.badgePng,
            placeHolderId = R.drawable.ic_shield_placeholder
        )
        binding.imgHomeTeamShieldPenalty.contentDescription =
            binding.root.context.getString(
                com.selvoro.confront.R.string.confront_accessibility_home_badge,
                item.homeTeam.popularName
            )

        binding.imgAwayTeamShieldPenalty.renderPng(
            url = item.awayTeam.badgePng,
            placeHolderId = R.drawable.ic_shield_placeholder
        )
        binding.imgAwayTeamShieldPenalty.contentDescription =
            binding.root.context.getString(
                com.selvoro.confront.R.string.confront_accessibility_away_badge,
                item.awayTeam.popularName
            )

        binding.txtScoreboardHomeTeam.text = item.homePenaltyGoals.toString()
        binding.txtScoreboardAwayTeam.text = item.awayPenaltyGoals.toString()

        // Reads the two score texts set just above, so this must stay after them.
        binding.containerPenalties.contentDescription =
            binding.root.context.getString(
                com.selvoro.confront.R.string.confront_accessibility_penalty_scoreboard,
                item.homeTeam.popularName,
                binding.txtScoreboardHomeTeam.text,
                item.awayTeam.popularName,
                binding.txtScoreboardAwayTeam.text
            )
        val adapter = PenaltiesAdapter(
            item.homeTeam,
            item.awayTeam,
            item.penalties,
            item.firstPenaltyTeamId,
            item.homePenaltyGoals,
            item.awayPenaltyGoals
        )
        // A recycled holder may still have a pending listener from the previous bind. Removing it
        // avoids two scrolls, or a scroll run against the old adapter.
        scrollListener?.let { binding.recyclerViewPenalties.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on the first layout, so it scrolls once per bind rather than on
                // every later layout.
                binding.recyclerViewPenalties.viewTreeObserver.removeOnGlobalLayoutListener(this)
                scrollListener = null
                // Targets the last position, for example index 5 when the adapter reports 6 items.
                binding.recyclerViewPenalties.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
        scrollListener = listener
        // Registered before the adapter is set, so the layout that setting the adapter triggers
        // fires it.
        binding.recyclerViewPenalties.viewTreeObserver.addOnGlobalLayoutListener(listener)
        binding.recyclerViewPenalties.adapter = adapter

        // The holder is rebound many times, and the count check keeps it to a single spacing
        // decoration.
        if (binding.recyclerViewPenalties.itemDecorationCount < 1) {
            binding.recyclerViewPenalties.addItemDecoration(PenaltiesHorizontalSpacingDecoration())
        }
    }
}
