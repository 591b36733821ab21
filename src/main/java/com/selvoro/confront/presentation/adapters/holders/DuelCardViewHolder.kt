/*
 * Renders a duel card row by casting the item to DuelCardItemModel and showing its plain text and
 * both team names in the DuelCard composable.
 */
package com.selvoro.confront.presentation.adapters.holders

import com.selvoro.confront.databinding.ItemListDuelCardBinding
import com.selvoro.confront.model.DuelCardItemModel
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.presentation.components.duelcard.DuelCard

class DuelCardViewHolder(
    private val binding: ItemListDuelCardBinding,
) : EdgeItemViewHolder(binding.root) {

    override fun bind(item: EdgeItem) {
        val duelCardItemModel = item as DuelCardItemModel
        // Each bind replaces the content set for the previous item.
        binding.root.setContent {
            DuelCard(
                duelCardItemModel.plainText,
                duelCardItemModel.homeTeamName,
                duelCardItemModel.awayTeamName
            )
        }
    }
}
