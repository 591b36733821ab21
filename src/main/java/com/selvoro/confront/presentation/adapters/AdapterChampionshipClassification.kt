/*
 * Renders a team standings table in a RecyclerView: each row shows a range colour indicator, rank,
 * badge, team name, points, matches played and wins. The constructor copies the given list into a
 * private mutable list, which is the only source for the item count and for binding. Rank comes
 * from the adapter position, not from the standing data, so rows are numbered in list order. Each
 * row also gets accessibility descriptions built from the same values.
 */
package com.selvoro.confront.presentation.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.databinding.ItemListChampionshipTableBinding
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.core.R
import com.selvoro.core.extensions.ensureHexStringFormat
import com.selvoro.core.extensions.renderPng

class AdapterChampionshipClassification(classificationList: List<ConfrontClassification.TeamStanding> = emptyList()) :
    RecyclerView.Adapter<AdapterChampionshipClassification.ViewHolder>() {

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not change the
     * rows.
     */
    private var classificationList: MutableList<ConfrontClassification.TeamStanding> =
        classificationList.toMutableList()

    override fun getItemCount(): Int = classificationList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(classificationList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListChampionshipTableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemListChampionshipTableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(teamStanding: ConfrontClassification.TeamStanding, position: Int) = with(binding) {
            // A null or empty colour clears the indicator.
            teamStanding.classificationRange?.color?.takeIf { it.isNotEmpty() }?.run {
                viewRatingIndicator.setBackgroundColor(
                    Color.parseColor(
                        this.ensureHexStringFormat()
                    )
                )
            } ?: viewRatingIndicator.setBackgroundColor(Color.TRANSPARENT)

            // Rank is the position plus one, so the first row shows 1.
            textPositionClassification.text = (position + 1).toString()
            imgTeamShield.renderPng(teamStanding.team?.badgePng, placeHolderId = R.drawable.ic_shield_placeholder)

            // With no team, orEmpty passes an empty string to the format instead of the text
            // "null".
            imgTeamShield.contentDescription =
                root.context.getString(
                    com.selvoro.confront.R.string.confront_accessibility_team_badge,
                    teamStanding.team?.popularName.orEmpty()
                )

            textTeamName.text = teamStanding.team?.popularName
            numberOfPoints.text = teamStanding.points.toString()
            numberOfGames.text = teamStanding.matchesPlayed.toString()
            numberOfWins.text = teamStanding.wins.toString()

            // Puts rank, name, points, matches and wins into one description for screen readers.
            // Rank uses the same position plus one as the visible number.
            itemListClassification.contentDescription =
                root.context.getString(
                    com.selvoro.confront.R.string.confront_accessibility_classification_row,
                    position + 1,
                    teamStanding.team?.popularName.orEmpty(),
                    teamStanding.points,
                    teamStanding.matchesPlayed,
                    teamStanding.wins
                )
        }
    }
}
