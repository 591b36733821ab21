/*
 * Renders a RecyclerView list in which each row shows one starting athlete followed by up to five
 * successive replacements, each in its own block with five event-icon slots. updateList stores the
 * athletes and one shared list of scout events, then rebinds every row. bind restores every view
 * to its default state, draws the starter, then walks substitutedBy in order and calls showPlayer
 * for each block. showPlayer writes the name and subtitle, dims the block being replaced and calls
 * iconsPlayersByOrderOfEvent, which filters the shared events by athlete id and places card and
 * goal icons through showIconPlayer. Red cards, and any yellow after the first, halve the alpha of
 * the whole row through whitenedContainer.
 */
package com.selvoro.confront.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.R
import com.selvoro.confront.domain.entity.AthletesScouts
import com.selvoro.confront.model.AthleteDetails
import com.selvoro.confront.model.CardType
import com.selvoro.confront.model.GoalType
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.invisible
import com.selvoro.core.extensions.visible

class AdapterScaleLineUp : RecyclerView.Adapter<AdapterScaleLineUp.ScaleLineUpViewHolder>() {

    /**
     * One entry per row. getItemCount reads only this list, so athletesScouts never adds or
     * removes rows.
     */
    private val lineUp = arrayListOf<AthleteDetails>()
    /**
     * Holds scout events for every athlete in the list, not per row. Each bind filters it by
     * athlete id, so a change here can alter icons on any row.
     */
    private val athletesScouts = arrayListOf<AthletesScouts>()

    override fun getItemCount() = lineUp.size

    /**
     * Replaces both lists together. addAll puts the elements into the adapter's own ArrayLists, so
     * later changes to the caller's list containers do not reach the adapter until the next call.
     */
    fun updateList(lineUp: List<AthleteDetails>, athletesScouts: List<AthletesScouts>) {
        // Clearing first makes this a replace. Without it, a second call would append and
        // duplicate rows and events.
        this.lineUp.clear()
        this.lineUp.addAll(lineUp)

        this.athletesScouts.clear()
        this.athletesScouts.addAll(athletesScouts)

        // Every row is rebound because the shared events list can change the icons of any row, not
        // only rows whose athlete changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScaleLineUpViewHolder, position: Int) {
        // Passes the whole list and the index. bind looks up the athlete and its substitutes
        // itself, and the holder reads the adapter's athletesScouts directly through the
        // inner-class reference.
        holder.bind(lineUp, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScaleLineUpViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout root's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_scale,
            parent,
            false
        )
        return ScaleLineUpViewHolder(view)
    }

    /**
     * Selects which block of a row a call targets. LINE_UP is the starting athlete's block, and
     * SUBSTITUTED_n is the n-th block in the substitution chain, matching llSubstituted n and its
     * txtTypeMove slots.
     */
    enum class PlayerType {
        LINE_UP,
        SUBSTITUTED_1,
        SUBSTITUTED_2,
        SUBSTITUTED_3,
        SUBSTITUTED_4,
        SUBSTITUTED_5
    }

    /**
     * Holds one block of views for the starter and five for replacements. Every view is looked up
     * once here and reused across rebinds, which is why bind must reset them all before drawing a
     * new row.
     */
    inner class ScaleLineUpViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * llLineUp is the starter's block and is dimmed when the first replacement is drawn.
         * clItemScale is dimmed by whitenedContainer, and its alpha also applies to any views
         * inside it.
         */
        private val llLineUp: LinearLayout = itemView.findViewById(R.id.ll_line_up)
        private val clItemScale: ConstraintLayout = itemView.findViewById(R.id.clItemScale)

        private val txtPlayerName: TextView = itemView.findViewById(R.id.txt_player_name)
        private val txtShirtNumberAndPosition: TextView =
            itemView.findViewById(R.id.txt_shirt_number_and_position)

        /**
         * The out and in arrows mark a substitution between adjacent blocks and are switched
         * between invisible and visible, so their space stays reserved. txtTypeMove1 to 5 are the
         * block's five event slots, each showing a drawable to the left of optional text.
         */
        private val iconPlayerOut: ImageView = itemView.findViewById(R.id.iconPlayerOut)
        private val iconPlayerIn: ImageView = itemView.findViewById(R.id.iconPlayerIn)
        private val txtTypeMove1: TextView = itemView.findViewById(R.id.ic_txt_type_move1)
        private val txtTypeMove2: TextView = itemView.findViewById(R.id.ic_txt_type_move2)
        private val txtTypeMove3: TextView = itemView.findViewById(R.id.ic_txt_type_move3)
        private val txtTypeMove4: TextView = itemView.findViewById(R.id.ic_txt_type_move4)
        private val txtTypeMove5: TextView = itemView.findViewById(R.id.ic_txt_type_move5)

        /**
         * Each llSubstitutedN block repeats the starter block's views for the N-th replacement,
         * with its own arrows and five event slots.
         */
        private val llSubstituted1: LinearLayout = itemView.findViewById(R.id.ll_substituted1)
        private val txtPlayerNameSub1: TextView =
            itemView.findViewById(R.id.txt_player_name_substituted1)
        private val txtShirtNumberAndPositionSub1: TextView =
            itemView.findViewById(R.id.txt_shirt_number_and_position_substituted1)

        private val iconPlayerOutSub1: ImageView =
            itemView.findViewById(R.id.iconPlayerOut_substituted1)
        private val iconPlayerInSub1: ImageView = itemView.findViewById(R.id.iconPlayerIn_substituted1)
        private val txtTypeMove1Sub1: TextView =
            itemView.findViewById(R.id.ic_txt_type_move1_substituted1)
        private val txtTypeMove2Sub1: TextView =
            itemView.findViewById(R.id.ic_txt_type_move2_substituted1)
        private val txtTypeMove3Sub1: TextView =
            itemView.findViewById(R.id.ic_txt_type_move3_substituted1)
        private val txtTypeMove4Sub1: TextView =
            itemView.findViewById(R.id.ic_txt_type_move4_substituted1)
        private val txtTypeMove5Sub1: TextView =
            itemView.findViewById(R.id.ic_txt_type_move5_substituted1)

        private val llSubstituted2: LinearLayout = itemView.findViewById(R.id.ll_substituted2)
        private val txtPlayerNameSub2: TextView =
            itemView.findViewById(R.id.txt_player_name_substituted2)
        private val txtShirtNumberAndPositionSub2: TextView =
            itemView.findViewById(R.id.txt_shirt_number_and_position_substituted2)

        private val iconPlayerOutSub2: ImageView =
            itemView.findViewById(R.id.iconPlayerOut_substituted2)
        private val iconPlayerInSub2: ImageView = itemView.findViewById(R.id.iconPlayerIn_substituted2)
        private val txtTypeMove1Sub2: TextView =
            itemView.findViewById(R.id.ic_txt_type_move1_substituted2)
        private val txtTypeMove2Sub2: TextView =
            itemView.findViewById(R.id.ic_txt_type_move2_substituted2)
        private val txtTypeMove3Sub2: TextView =
            itemView.findViewById(R.id.ic_txt_type_move3_substituted2)
        private val txtTypeMove4Sub2: TextView =
            itemView.findViewById(R.id.ic_txt_type_move4_substituted2)
        private val txtTypeMove5Sub2: TextView =
            itemView.findViewById(R.id.ic_txt_type_move5_substituted2)

        private val llSubstituted3: LinearLayout = itemView.findViewById(R.id.ll_substituted3)
        private val txtPlayerNameSub3: TextView =
            itemView.findViewById(R.id.txt_player_name_substituted3)
        private val txtShirtNumberAndPositionSub3: TextView =
            itemView.findViewById(R.id.txt_shirt_number_and_position_substituted3)

        private val iconPlayerOutSub3: ImageView =
            itemView.findViewById(R.id.iconPlayerOut_substituted3)
        private val iconPlayerInSub3: ImageView =
            itemView.findViewById(R.id.iconPlayerIn_substituted3)
        private val txtTypeMove1Sub3: TextView =
            itemView.findViewById(R.id.ic_txt_type_move1_substituted3)
        private val txtTypeMove2Sub3: TextView =
            itemView.findViewById(R.id.ic_txt_type_move2_substituted3)
        private val txtTypeMove3Sub3: TextView =
            itemView.findViewById(R.id.ic_txt_type_move3_substituted3)
        private val txtTypeMove4Sub3: TextView =
            itemView.findViewById(R.id.ic_txt_type_move4_substituted3)
        private val txtTypeMove5Sub3: TextView =
            itemView.findViewById(R.id.ic_txt_type_move5_substituted3)

        private val llSubstituted4: LinearLayout = itemView.findViewById(R.id.ll_substituted4)
        private val txtPlayerNameSub4: TextView =
            itemView.findViewById(R.id.txt_player_name_substituted4)
        private val txtShirtNumberAndPositionSub4: TextView =
            itemView.findViewById(R.id.txt_shirt_number_and_position_substituted4)

        private val iconPlayerOutSub4: ImageView =
            itemView.findViewById(R.id.iconPlayerOut_substituted4)
        private val iconPlayerInSub4: ImageView =
            itemView.findViewById(R.id.iconPlayerIn_substituted4)
        private val txtTypeMove1Sub4: TextView =
            itemView.findViewById(R.id.ic_txt_type_move1_substituted4)
        private val txtTypeMove2Sub4: TextView =
            itemView.findViewById(R.id.ic_txt_type_move2_substituted4)
        private val txtTypeMove3Sub4: TextView =
            itemView.findViewById(R.id.ic_txt_type_move3_substituted4)
        private val txtTypeMove4Sub4: TextView =
            itemView.findViewById(R.id.ic_txt_type_move4_substituted4)
        private val txtTypeMove5Sub4: TextView =
            itemView.findViewById(R.id.ic_txt_type_move5_substituted4)

        private val llSubstituted5: LinearLayout = itemView.findViewById(R.id.ll_substituted5)
        private val txtPlayerNameSub5: TextView =
            itemView.findViewById(R.id.txt_player_name_substituted5)
        private val txtShirtNumberAndPositionSub5: TextView =
            itemView.findViewById(R.id.txt_shirt_number_and_position_substituted5)

        private val iconPlayerOutSub5: ImageView =
            itemView.findViewById(R.id.iconPlayerOut_substituted5)
        private val iconPlayerInSub5: ImageView =
            itemView.findViewById(R.id.iconPlayerIn_substituted5)
        private val txtTypeMove1Sub5: TextView =
            itemView.findViewById(R.id.ic_txt_type_move1_substituted5)
        private val txtTypeMove2Sub5: TextView =
            itemView.findViewById(R.id.ic_txt_type_move2_substituted5)
        private val txtTypeMove3Sub5: TextView =
            itemView.findViewById(R.id.ic_txt_type_move3_substituted5)
        private val txtTypeMove4Sub5: TextView =
            itemView.findViewById(R.id.ic_txt_type_move4_substituted5)
        private val txtTypeMove5Sub5: TextView =
            itemView.findViewById(R.id.ic_txt_type_move5_substituted5)

        /**
         * Places one icon per event of the given athlete into the slots of the block chosen by
         * playerType, in the order the events appear in athletesScouts. countPosition starts at 1
         * and is incremented before each use, so the first icon lands in slot 2 and only slots 2
         * to 5 can be filled from here. A fifth distinct icon would ask for slot 6, which
         * showIconPlayer ignores.
         */
        private fun iconsPlayersByOrderOfEvent(athlete: AthleteDetails, playerType: PlayerType) {
            var countPosition = 1
            // These remember the slot of the first goal and of the first own goal, so that repeats
            // rewrite that slot instead of taking a new one.
            var countPositionGoal = 0
            var countPositionOwnGoal = 0
            var cntRegularGoal = 0
            var cntOwnGoal = 0
            // Counts this athlete's yellow cards only. It is local, so every call and every block
            // starts again from zero.
            var yellowCardCount = 0

            // toList iterates a copy of the events. Both halves of the condition reduce to
            // matching playerAthleteId with athlete.id, whatever playerType is. Cards are checked
            // before goals, so an event with a yellow or red card never yields a goal icon. For
            // example, the events yellow, goal, goal, own goal, yellow give a yellow icon in slot
            // 2, a goal in slot 3, slot 3 rewritten with the text (2), an own goal in slot 4, and
            // a red icon in slot 5 with whitenedContainer.
            athletesScouts.toList().forEach { elements ->
                if (elements.playerAthleteId == athlete.id && playerType == PlayerType.LINE_UP || elements.playerAthleteId == athlete.id && playerType != PlayerType.LINE_UP) {

                    if (elements.cardType == CardType.YELLOW) {
                        // Every yellow takes a fresh slot, so after a second yellow the first
                        // yellow icon stays and a red one is added after it.
                        ++countPosition
                        yellowCardCount++
                        // a second yellow card is shown as a red card
                        if (yellowCardCount != 1) {
                            // This runs for any yellow after the first, not only the second. Each
                            // such yellow adds another red icon and dims the row again.
                            whitenedContainer()
                            showIconPlayer(
                                countPosition,
                                "",
                                R.drawable.ic_scale_red_card,
                                playerType
                            )
                        } else {
                            showIconPlayer(
                                countPosition,
                                "",
                                R.drawable.ic_scale_yellow_card,
                                playerType
                            )
                        }
                    } else if (elements.cardType == CardType.RED) {
                        // Red cards are not counted, so several reds each take their own slot and
                        // each one dims the row.
                        whitenedContainer()
                        ++countPosition
                        showIconPlayer(
                            countPosition,
                            "",
                            R.drawable.ic_scale_red_card,
                            playerType
                        )
                    } else if (elements.goalType == GoalType.REGULAR_GOAL) {
                        // Goals after the first reuse the first goal's slot and only change its
                        // text to the running count. For example, a third goal rewrites that slot
                        // with (3).
                        cntRegularGoal++
                        if (cntRegularGoal > 1) {
                            showIconPlayer(
                                countPositionGoal,
                                "($cntRegularGoal)",
                                R.drawable.ic_scale_goal,
                                playerType
                            )
                        } else {
                            // The first goal takes a new slot and records it in countPositionGoal
                            // for later repeats.
                            ++countPosition
                            showIconPlayer(
                                countPosition,
                                "",
                                R.drawable.ic_scale_goal,
                                playerType
                            )
                            cntRegularGoal = 1
                            countPositionGoal = countPosition

                        }
                    } else if (elements.goalType == GoalType.OWN_GOAL) {
                        // Own goals keep a count and slot separate from regular goals, so a player
                        // with both kinds gets two icons.
                        cntOwnGoal++
                        if (cntOwnGoal > 1) {
                            showIconPlayer(
                                countPositionOwnGoal,
                                "($cntOwnGoal)",
                                R.drawable.ic_scale_own_goal,
                                playerType
                            )
                        } else {
                            ++countPosition
                            showIconPlayer(
                                countPosition,
                                "",
                                R.drawable.ic_scale_own_goal,
                                playerType
                            )
                            cntOwnGoal = 1
                            countPositionOwnGoal = countPosition
                        }
                    }
                }
            }
        }

        /**
         * Restores every view that showPlayer, showIconPlayer or whitenedContainer may change,
         * because recycled holders would otherwise keep the previous row's substitutes, icons and
         * dimming. Arrows become invisible and keep their space, while event slots and substitute
         * blocks become gone and take none. Slot text and drawables are left as they are, since
         * showIconPlayer always writes both before making a slot visible.
         */
        private fun resetDefaultLayout() {
            //LineUp
            iconPlayerOut.invisible()
            // Clearing contentDescription keeps a recycled row from carrying the previous row's
            // substitution label on a hidden arrow.
            iconPlayerOut.contentDescription = null
            iconPlayerIn.invisible()
            iconPlayerIn.contentDescription = null
            txtTypeMove1.gone()
            txtTypeMove2.gone()
            txtTypeMove3.gone()
            txtTypeMove4.gone()
            txtTypeMove5.gone()

            llSubstituted1.gone()
            iconPlayerOutSub1.invisible()
            iconPlayerOutSub1.contentDescription = null
            iconPlayerInSub1.invisible()
            iconPlayerInSub1.contentDescription = null
            txtTypeMove1Sub1.gone()
            txtTypeMove2Sub1.gone()
            txtTypeMove3Sub1.gone()
            txtTypeMove4Sub1.gone()
            txtTypeMove5Sub1.gone()

            llSubstituted2.gone()
            iconPlayerOutSub2.invisible()
            iconPlayerOutSub2.contentDescription = null
            iconPlayerInSub2.invisible()
            iconPlayerInSub2.contentDescription = null
            txtTypeMove1Sub2.gone()
            txtTypeMove2Sub2.gone()
            txtTypeMove3Sub2.gone()
            txtTypeMove4Sub2.gone()
            txtTypeMove5Sub2.gone()

            llSubstituted3.gone()
            iconPlayerOutSub3.invisible()
            iconPlayerOutSub3.contentDescription = null
            iconPlayerInSub3.invisible()
            iconPlayerInSub3.contentDescription = null
            txtTypeMove1Sub3.gone()
            txtTypeMove2Sub3.gone()
            txtTypeMove3Sub3.gone()
            txtTypeMove4Sub3.gone()
            txtTypeMove5Sub3.gone()

            llSubstituted4.gone()
            iconPlayerOutSub4.invisible()
            iconPlayerOutSub4.contentDescription = null
            iconPlayerInSub4.invisible()
            iconPlayerInSub4.contentDescription = null
            txtTypeMove1Sub4.gone()
            txtTypeMove2Sub4.gone()
            txtTypeMove3Sub4.gone()
            txtTypeMove4Sub4.gone()
            txtTypeMove5Sub4.gone()

            llSubstituted5.gone()
            iconPlayerOutSub5.invisible()
            iconPlayerOutSub5.contentDescription = null
            iconPlayerInSub5.invisible()
            iconPlayerInSub5.contentDescription = null
            txtTypeMove1Sub5.gone()
            txtTypeMove2Sub5.gone()
            txtTypeMove3Sub5.gone()
            txtTypeMove4Sub5.gone()
            txtTypeMove5Sub5.gone()

            // Every alpha goes back to fully opaque. This undoes both the per-block dimming from
            // showPlayer and the whole-row dimming from whitenedContainer.
            llLineUp.alpha = 1.0f
            clItemScale.alpha = 1.0f
            llSubstituted1.alpha = 1.0f
            llSubstituted2.alpha = 1.0f
            llSubstituted3.alpha = 1.0f
            llSubstituted4.alpha = 1.0f
            llSubstituted5.alpha = 1.0f
        }

        /**
         * Builds the subtitle. With shirtNumber "9" and positionInitials "ST" it yields "9 ST".
         * With a null or empty shirtNumber it yields only the initials, or an empty string when
         * those are null.
         */
        private fun setAthleteShirtNumberPosition(athleteDetails: AthleteDetails): String {
            return if (athleteDetails.shirtNumber.isNullOrEmpty()) athleteDetails.positionInitials.orEmpty()
            else "${athleteDetails.shirtNumber} ${athleteDetails.positionInitials}"
        }

        /**
         * Writes one event into a slot. playerType picks the block and countIcon picks which of
         * its txtTypeMove views, numbered 1 to 5. Any other countIcon matches no branch, and the
         * call does nothing. The slot is made visible, its text set (empty for a single event,
         * "(n)" for repeats), and the drawable resource placed on its left. The zeros leave the
         * top, right and bottom drawables empty.
         */
        private fun showIconPlayer(
            countIcon: Int,
            txtTypeMove: String,
            drawable: Int,
            playerType: PlayerType
        ) {
            // The six branches differ only in the views they touch, so a change to slot handling
            // has to be repeated in each one.
            when (playerType) {
                PlayerType.LINE_UP -> {
                    when (countIcon) {
                        5 -> {
                            txtTypeMove5.visible()
                            txtTypeMove5.text = txtTypeMove
                            txtTypeMove5.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                        }
                        4 -> {
                            txtTypeMove4.visible()
                            txtTypeMove4.text = txtTypeMove
                            txtTypeMove4.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                        }
                        3 -> {
                            txtTypeMove3.visible()
                            txtTypeMove3.text = txtTypeMove
                            txtTypeMove3.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

                        }
                        2 -> {
                            txtTypeMove2.visible()
                            txtTypeMove2.text = txtTypeMove
                            txtTypeMove2.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

                        }
                        1 -> {
                            txtTypeMove1.visible()
                            txtTypeMove1.text = txtTypeMove
                            txtTypeMove1.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                        }
                    }
                }

                // The replacement blocks follow the starter's pattern exactly, using the SubN
                // views of their own block.
                PlayerType.SUBSTITUTED_1 -> {
                    when (countIcon) {

                        5 -> {
                            txtTypeMove5Sub1.visible()
                            txtTypeMove5Sub1.text = txtTypeMove
                            txtTypeMove5Sub1.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        4 -> {
                            txtTypeMove4Sub1.visible()
                            txtTypeMove4Sub1.text = txtTypeMove
                            txtTypeMove4Sub1.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        3 -> {
                            txtTypeMove3Sub1.visible()
                            txtTypeMove3Sub1.text = txtTypeMove
                            txtTypeMove3Sub1.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        2 -> {
                            txtTypeMove2Sub1.visible()
                            txtTypeMove2Sub1.text = txtTypeMove
                            txtTypeMove2Sub1.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        1 -> {
                            txtTypeMove1Sub1.visible()
                            txtTypeMove1Sub1.text = txtTypeMove
                            txtTypeMove1Sub1.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
                PlayerType.SUBSTITUTED_2 -> {
                    when (countIcon) {

                        5 -> {
                            txtTypeMove5Sub2.visible()
                            txtTypeMove5Sub2.text = txtTypeMove
                            txtTypeMove5Sub2.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        4 -> {
                            txtTypeMove4Sub2.visible()
                            txtTypeMove4Sub2.text = txtTypeMove
                            txtTypeMove4Sub2.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        3 -> {
                            txtTypeMove3Sub2.visible()
                            txtTypeMove3Sub2.text = txtTypeMove
                            txtTypeMove3Sub2.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        2 -> {
                            txtTypeMove2Sub2.visible()
                            txtTypeMove2Sub2.text = txtTypeMove
                            txtTypeMove2Sub2.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        1 -> {
                            txtTypeMove1Sub2.visible()
                            txtTypeMove1Sub2.text = txtTypeMove
                            txtTypeMove1Sub2.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

                PlayerType.SUBSTITUTED_3 -> {
                    when (countIcon) {

                        5 -> {
                            txtTypeMove5Sub3.visible()
                            txtTypeMove5Sub3.text = txtTypeMove
                            txtTypeMove5Sub3.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        4 -> {
                            txtTypeMove4Sub3.visible()
                            txtTypeMove4Sub3.text = txtTypeMove
                            txtTypeMove4Sub3.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        3 -> {
                            txtTypeMove3Sub3.visible()
                            txtTypeMove3Sub3.text = txtTypeMove
                            txtTypeMove3Sub3.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        2 -> {
                            txtTypeMove2Sub3.visible()
                            txtTypeMove2Sub3.text = txtTypeMove
                            txtTypeMove2Sub3.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        1 -> {
                            txtTypeMove1Sub3.visible()
                            txtTypeMove1Sub3.text = txtTypeMove
                            txtTypeMove1Sub3.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
                PlayerType.SUBSTITUTED_4 -> {
                    when (countIcon) {

                        5 -> {
                            txtTypeMove5Sub4.visible()
                            txtTypeMove5Sub4.text = txtTypeMove
                            txtTypeMove5Sub4.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        4 -> {
                            txtTypeMove4Sub4.visible()
                            txtTypeMove4Sub4.text = txtTypeMove
                            txtTypeMove4Sub4.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        3 -> {
                            txtTypeMove3Sub4.visible()
                            txtTypeMove3Sub4.text = txtTypeMove
                            txtTypeMove3Sub4.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        2 -> {
                            txtTypeMove2Sub4.visible()
                            txtTypeMove2Sub4.text = txtTypeMove
                            txtTypeMove2Sub4.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        1 -> {
                            txtTypeMove1Sub4.visible()
                            txtTypeMove1Sub4.text = txtTypeMove
                            txtTypeMove1Sub4.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
                // This branch uses a bare when expression without braces, which behaves the same
                // as the braced branches above.
                PlayerType.SUBSTITUTED_5 ->
                    when (countIcon) {

                        5 -> {
                            txtTypeMove5Sub5.visible()
                            txtTypeMove5Sub5.text = txtTypeMove
                            txtTypeMove5Sub5.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        4 -> {
                            txtTypeMove4Sub5.visible()
                            txtTypeMove4Sub5.text = txtTypeMove
                            txtTypeMove4Sub5.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                        3 -> {
                            txtTypeMove3Sub5.visible()
                            txtTypeMove3Sub5.text = txtTypeMove
                            txtTypeMove3Sub5.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        2 -> {
                            txtTypeMove2Sub5.visible()
                            txtTypeMove2Sub5.text = txtTypeMove
                            txtTypeMove2Sub5.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )

                        }
                        1 -> {
                            txtTypeMove1Sub5.visible()
                            txtTypeMove1Sub5.text = txtTypeMove
                            txtTypeMove1Sub5.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                0,
                                0,
                                0
                            )
                        }
                    }
            }
        }

        /**
         * Fills one block for the given athlete. For LINE_UP it writes the name and subtitle into
         * the starter block. For SUBSTITUTED_n it dims the block being replaced to half alpha,
         * reveals block n, shows the out arrow on the previous block and the in arrow on block n
         * with spoken descriptions, then fills block n. Every branch ends by placing that
         * athlete's event icons, so any whitenedContainer call comes after the branch's own alpha
         * change.
         */
        @SuppressLint("SetTextI18n")
        private fun showPlayer(
            athleteDetails: AthleteDetails,
            playerType: PlayerType
        ) {
            when (playerType) {
                PlayerType.LINE_UP -> {

                    txtPlayerName.text = athleteDetails.popularName
                    txtShirtNumberAndPosition.text = setAthleteShirtNumberPosition(athleteDetails)
                    iconsPlayersByOrderOfEvent(athleteDetails, PlayerType.LINE_UP)
                }

                PlayerType.SUBSTITUTED_1 -> {

                    // This dimming relies on bind drawing blocks in order. A whitenedContainer
                    // call triggered by this or a later athlete's cards sets it back to 1.0.
                    llLineUp.alpha = 0.5f

                    llSubstituted1.visible()
                    iconPlayerOut.visible()
                    iconPlayerOut.contentDescription =
                        itemView.context.getString(R.string.confront_accessibility_substitution_out)
                    iconPlayerInSub1.visible()
                    iconPlayerInSub1.contentDescription =
                        itemView.context.getString(R.string.confront_accessibility_substitution_in)

                    txtPlayerNameSub1.text = athleteDetails.popularName
                    txtShirtNumberAndPositionSub1.text =
                        setAthleteShirtNumberPosition(athleteDetails)
                    iconsPlayersByOrderOfEvent(athleteDetails, PlayerType.SUBSTITUTED_1)
                }

                PlayerType.SUBSTITUTED_2 -> {

                    // Same pattern shifted by one. Block 1 is dimmed and its out arrow shown only
                    // once a second replacement exists.
                    llSubstituted1.alpha = 0.5f

                    llSubstituted2.visible()
                    iconPlayerOutSub1.visible()
                    iconPlayerOutSub1.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_out)
                    iconPlayerInSub2.visible()
                    iconPlayerInSub2.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_in)

                    txtPlayerNameSub2.text = athleteDetails.popularName
                    txtShirtNumberAndPositionSub2.text =
                        setAthleteShirtNumberPosition(athleteDetails)
                    iconsPlayersByOrderOfEvent(athleteDetails, PlayerType.SUBSTITUTED_2)
                }

                PlayerType.SUBSTITUTED_3 -> {

                    llSubstituted2.alpha = 0.5f

                    llSubstituted3.visible()
                    iconPlayerOutSub2.visible()
                    iconPlayerOutSub2.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_out)
                    iconPlayerInSub3.visible()
                    iconPlayerInSub3.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_in)

                    txtPlayerNameSub3.text = athleteDetails.popularName
                    txtShirtNumberAndPositionSub3.text =
                        setAthleteShirtNumberPosition(athleteDetails)
                    iconsPlayersByOrderOfEvent(athleteDetails, PlayerType.SUBSTITUTED_3)
                }

                PlayerType.SUBSTITUTED_4 -> {

                    llSubstituted3.alpha = 0.5f

                    llSubstituted4.visible()
                    iconPlayerOutSub3.visible()
                    iconPlayerOutSub3.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_out)
                    iconPlayerInSub4.visible()
                    iconPlayerInSub4.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_in)

                    txtPlayerNameSub4.text = athleteDetails.popularName
                    txtShirtNumberAndPositionSub4.text =
                        setAthleteShirtNumberPosition(athleteDetails)
                    iconsPlayersByOrderOfEvent(athleteDetails, PlayerType.SUBSTITUTED_4)
                }

                // This is the last block. Nothing dims block 5 or shows its out arrow, because no
                // sixth replacement is ever drawn.
                PlayerType.SUBSTITUTED_5 -> {

                    llSubstituted4.alpha = 0.5f

                    llSubstituted5.visible()
                    iconPlayerOutSub4.visible()
                    iconPlayerOutSub4.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_out)
                    iconPlayerInSub5.visible()
                    iconPlayerInSub5.contentDescription = itemView.context.getString(R.string.confront_accessibility_substitution_in)

                    txtPlayerNameSub5.text = athleteDetails.popularName
                    txtShirtNumberAndPositionSub5.text =
                        setAthleteShirtNumberPosition(athleteDetails)
                    iconsPlayersByOrderOfEvent(athleteDetails, PlayerType.SUBSTITUTED_5)
                }
            }
        }

        /**
         * Halves clItemScale's alpha and sets every block back to full alpha, so the row is dimmed
         * as a whole instead of block by block. For example, with a starter and one substitute who
         * has a red card, SUBSTITUTED_1 sets llLineUp to 0.5. The red card's call then resets
         * llLineUp to 1.0 and sets clItemScale to 0.5. A block dimmed by a later showPlayer call
         * stays dimmed under the halved container.
         */
        private fun whitenedContainer() {
            llLineUp.alpha = 1.0f
            clItemScale.alpha = 0.5f
            llSubstituted1.alpha = 1.0f
            llSubstituted2.alpha = 1.0f
            llSubstituted3.alpha = 1.0f
            llSubstituted4.alpha = 1.0f
            llSubstituted5.alpha = 1.0f
        }

        /**
         * Draws one row: reset, the starter, then each replacement in substitutedBy order. Each
         * level is nested inside the previous one, so the chain stops at the first null entry even
         * if later entries are filled, and a null substitutedBy shows no replacements. For a list
         * shorter than five, get throws IndexOutOfBoundsException at the first missing index, and
         * the catch ends the chain there. Blocks not reached stay hidden by resetDefaultLayout.
         * For example, two entries show SUBSTITUTED_1 and SUBSTITUTED_2, then get(2) throws.
         */
        @SuppressLint("SetTextI18n")
        fun bind(lineUp: List<AthleteDetails>, position: Int) {
            // This must run first, because showPlayer only turns views on and dims blocks and
            // never hides anything.
            resetDefaultLayout()
            // The starter is drawn outside the try, so only the substitute lookups are covered by
            // the catch.
            showPlayer(lineUp[position], PlayerType.LINE_UP)
            try {
                // Entry 0 drives SUBSTITUTED_1. For an empty list the exception is thrown here,
                // and only the starter stays visible.
                if (lineUp[position].substitutedBy?.get(0) != null) {
                    lineUp[position].substitutedBy?.get(0)?.let { listPlayer0 ->
                        showPlayer(listPlayer0, PlayerType.SUBSTITUTED_1)
                    }
                    if (lineUp[position].substitutedBy?.get(1) != null) {
                        lineUp[position].substitutedBy?.get(1)?.let { listPlayer1 ->
                            showPlayer(listPlayer1, PlayerType.SUBSTITUTED_2)
                        }
                        if (lineUp[position].substitutedBy?.get(2) != null) {
                            lineUp[position].substitutedBy?.get(2)?.let { listPlayer2 ->
                                showPlayer(listPlayer2, PlayerType.SUBSTITUTED_3)
                            }
                            if (lineUp[position].substitutedBy?.get(3) != null) {
                                lineUp[position].substitutedBy?.get(3)?.let { listPlayer3 ->
                                    showPlayer(listPlayer3, PlayerType.SUBSTITUTED_4)
                                }
                                // Entry 4 is the last one read. Any further replacements in the
                                // list are ignored, since there is no sixth block.
                                if (lineUp[position].substitutedBy?.get(4) != null) {
                                    lineUp[position].substitutedBy?.get(4)?.let { listPlayer4 ->
                                        showPlayer(listPlayer4, PlayerType.SUBSTITUTED_5)
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (e: IndexOutOfBoundsException) {
                //catch de requests que não trazem todas a substituições
            }
        }
    }
}
