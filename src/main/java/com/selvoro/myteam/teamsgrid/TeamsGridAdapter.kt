/*
 * Renders one group of teams as a grid whose first cell is a full-width header holding the group
 * name, followed by one shield cell per team. Shield cells read and flip each Team's own
 * isSelected flag, and their look depends on that flag together with the adapter-wide
 * hasItemSelected. A tap reports the team through TeamsGridSelectionUiEvent and redraws the whole
 * grid. The host then sets hasItemSelected through setHasItemSelected, so after a selection every
 * unselected shield is dimmed.
 */
package com.selvoro.myteam.teamsgrid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.selvoro.core.domain.entity.mosaicteams.Mosaic
import com.selvoro.core.extensions.renderSvg
import com.selvoro.myteam.R

/**
 * A null context leaves shield cells unbound while the header is still bound.
 */
class TeamsGridAdapter(
    private val context: Context?,
    private val teamSelectionEvent: TeamsGridSelectionUiEvent,
    private val teamGroup: Mosaic,
    private var hasItemSelected: Boolean,
    private val confirmSelection: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HEADER_VIEW_TYPE = 0
        const val SHIELD_VIEW_TYPE = 1
    }

    /**
     * The extra row is the header; for example, 3 teams give 4 items, positions 0 to 3.
     */
    override fun getItemCount() = teamGroup.teams.count() + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            if (holder is ShieldViewHolder) {
                // Shield binding needs a Context for drawables and animations, so it is skipped
                // when none was given.
                context?.let {
                    holder.bind(it, teamSelectionEvent, position)
                }
            } else if (holder is HeaderViewHolder) {
                (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                // A null group name is shown as empty text.
                holder.bind(teamGroup.groupName.orEmpty())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val headerView = LayoutInflater.from(parent.context).inflate(R.layout.item_teams_grid_header, parent, false)
        val headerViewHolder: HeaderViewHolder = HeaderViewHolder(headerView)
        val shieldView = LayoutInflater.from(parent.context).inflate(R.layout.item_shield_teams_grid, parent, false)
        val shieldViewHolder = ShieldViewHolder(shieldView)
        // The shield holder is returned for SHIELD_VIEW_TYPE, and the header holder for any other
        // type.
        return if (viewType == SHIELD_VIEW_TYPE) shieldViewHolder else headerViewHolder
    }

    /**
     * Redraws every cell so unselected shields switch between full and 0.2 opacity.
     */
    fun setHasItemSelected(hasItemSelected: Boolean) {
        this.hasItemSelected = hasItemSelected
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER_VIEW_TYPE else SHIELD_VIEW_TYPE
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.shield_list_txt_title_group)

        fun bind(groupName: String) {
            title.text = groupName
        }
    }

    inner class ShieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.item_shield_team_img)
        private val bgImage = view.findViewById<LinearLayout>(R.id.item_shield_team_bg)
        private val teamName = view.findViewById<TextView>(R.id.text_team_shield)

        fun bind(
            context: Context,
            teamSelectionEvent: TeamsGridSelectionUiEvent,
            position: Int,
        ) {
            // Shifts past the header; position 1 maps to teams[0] and position 3 to teams[2].
            val team = teamGroup.teams[position - 1]

            // A selected team wins over the dimmed state, so it stays fully opaque and highlighted
            // even while hasItemSelected is true.
            if (team.isSelected) {
                this.itemView.alpha = 1f
                bgImage.background = ContextCompat.getDrawable(context, R.drawable.square_team_selected)
                bgImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
            } else if (hasItemSelected) {
                this.itemView.alpha = 0.2f
                bgImage.background = null
            } else {
                this.itemView.alpha = 1f
                bgImage.background = null
            }

            this.itemView.setOnClickListener {
                // When confirmSelection is false the flag is left untouched, and the event then
                // reports the team's current state.
                if (confirmSelection) {
                    team.isSelected = !team.isSelected
                }

                // hasItemSelected carries the state after the toggle, so tapping a selected team
                // reports false, which lifts the dimming.
                teamSelectionEvent.onTeamSelection(
                    teamGroupName = teamGroup.groupName.orEmpty(),
                    hasItemSelected = team.isSelected,
                    team = team,
                )

                // The whole grid is redrawn because a tap can change the look of every other
                // shield, not just this one.
                notifyDataSetChanged()
            }

            // With no badge SVG the image view is not touched.
            team.badgeSvg?.let {
                image.renderSvg(it, com.selvoro.core.R.drawable.ic_shield_placeholder)
            }

            teamName.text = team.popularName
        }
    }
}
