/*
 * Lists every team group as a row that hosts its own four-column vertical staggered grid of teams.
 * Each bind creates a fresh TeamsGridAdapter and copies this adapter's current hasItemSelected and
 * confirmSelection into it. The row holder acts as the grid's selection listener. It forwards each
 * tapped team and group name to TeamsGridUiEvent, then pushes the tapped team's new selected state
 * back into that row's grid. Replacing the data through submitList rebuilds every row.
 */
package com.selvoro.myteam.teamsgrid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.selvoro.core.domain.entity.mosaicteams.Mosaic
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.myteam.R

class TeamsGridGroupsAdapter(
    private val context: Context?,
    private val teamsGridUiEvent: TeamsGridUiEvent,
    private var teamGroups: List<Mosaic>,
    private var hasItemSelected: Boolean,
    private val confirmSelection: Boolean = true,
) : RecyclerView.Adapter<TeamsGridGroupsAdapter.TeamGroupViewHolder>() {

    override fun getItemCount() = teamGroups.count()

    /**
     * No redraw happens here; the new flag reaches the grids only when rows are next bound, for
     * example after submitList.
     */
    fun hasListAnItemSelected(hasItemSelected: Boolean) {
        this.hasItemSelected = hasItemSelected
    }

    fun submitList(teamGroups: List<Mosaic>) {
        this.teamGroups = teamGroups
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TeamGroupViewHolder, position: Int) {
        // Only the last group gets extra bottom space, 70 pixels, since layout-param margins are
        // in pixels.
        if (position == teamGroups.count() - 1) {
            with(holder) {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.bottomMargin = LAST_TEAM_GROUP_MARGIN_BOTTOM
            }
        }

        // Rows are left unbound when no Context was supplied.
        context?.let {
            holder.bind(teamGroups[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_teams_grid_group, parent, false)
        return TeamGroupViewHolder(view)
    }

    /**
     * Holds a lateinit grid adapter, which is set in bind before any tap can call onTeamSelection.
     */
    inner class TeamGroupViewHolder(view: View) : RecyclerView.ViewHolder(view), TeamsGridSelectionUiEvent {
        private lateinit var teamsAdapter: TeamsGridAdapter

        private val teamsList: RecyclerView = view.findViewById(R.id.item_team_group_list)

        init {
            this.teamsList.layoutManager = StaggeredGridLayoutManager(GRID_ITEM_SIZE, StaggeredGridLayoutManager.VERTICAL)
        }

        override fun onTeamSelection(
            teamGroupName: String,
            team: Team,
            hasItemSelected: Boolean
        ) {
            teamsGridUiEvent.onTeamSelected(
                groupName = teamGroupName,
                team = team
            )
            // Only this row's grid is updated, so dimming in other groups waits for their next
            // bind.
            teamsAdapter.setHasItemSelected(hasItemSelected)
        }

        fun bind(teamGroup: Mosaic) {
            // A new adapter per bind means the row shows the flags as they were at bind time.
            teamsAdapter = TeamsGridAdapter(
                context = context,
                teamSelectionEvent = this,
                teamGroup = teamGroup,
                hasItemSelected = hasItemSelected,
                confirmSelection = confirmSelection
            )
            teamsList.adapter = teamsAdapter
        }
    }

    companion object {
        /**
         * Number of columns in each group's team grid.
         */
        private const val GRID_ITEM_SIZE = 4
        private const val LAST_TEAM_GROUP_MARGIN_BOTTOM = 70
    }
}
