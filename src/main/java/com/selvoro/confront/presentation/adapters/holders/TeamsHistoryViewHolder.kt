/*
 * Renders a teams-history list row as a composable card placed in the row's root view. The view
 * model comes from Koin, and each bound item is rebuilt into a TeamsHistory where a missing home
 * or away side yields empty standings, statistics and last results.
 */
package com.selvoro.confront.presentation.adapters.holders

import com.selvoro.confront.databinding.ItemTrTeamsHistoryBinding
import com.selvoro.confront.domain.entity.TeamHistory
import com.selvoro.confront.domain.entity.TeamsHistory
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TeamsHistoryEdgeItem
import com.selvoro.confront.presentation.components.teamshistory.TeamsHistoryCard
import com.selvoro.confront.presentation.components.teamshistory.TeamsHistoryViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class TeamsHistoryViewHolder(private val binding: ItemTrTeamsHistoryBinding) : EdgeItemViewHolder(binding.root), KoinComponent {

    /**
     * Delegated injection resolves the view model on first access, which happens inside the first
     * bind.
     */
    private val viewModel: TeamsHistoryViewModel by inject()

    override fun bind(item: EdgeItem) {
        // Throws ClassCastException for any other EdgeItem subtype; after it, item is smart-cast
        // to TeamsHistoryEdgeItem.
        item as TeamsHistoryEdgeItem
        binding.root.setContent {
            // Within run, this.item means the edge item's own item property, not the bind
            // parameter.
            item.run {
                TeamsHistoryCard(
                    viewModel = viewModel,
                    homeTeamShieldUrl = this.item.homeTeamShieldUrl,
                    awayTeamShieldUrl = this.item.awayTeamShieldUrl,
                    teamsHistory = TeamsHistory(
                        championshipName = this.item.teamsHistory.championshipName,
                        homeTeam = TeamHistory(
                            standings = this.item.teamsHistory.homeTeam?.standings.orEmpty(),
                            statistics = this.item.teamsHistory.homeTeam?.statistics.orEmpty(),
                            lastMatchesResults = this.item.teamsHistory.homeTeam?.lastMatchesResults.orEmpty()
                        ),
                        awayTeam = TeamHistory(
                            standings = this.item.teamsHistory.awayTeam?.standings.orEmpty(),
                            statistics = this.item.teamsHistory.awayTeam?.statistics.orEmpty(),
                            lastMatchesResults = this.item.teamsHistory.awayTeam?.lastMatchesResults.orEmpty()
                        )
                    )
                )
            }
        }
    }
}
