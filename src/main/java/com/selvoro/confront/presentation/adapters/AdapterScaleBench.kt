/*
 * Binds a list of bench athletes into rows that show the name, the shirt number with position
 * initials, and card icons taken from a separate scouts list. updateList replaces both lists
 * together and triggers a full rebind. Each holder is an inner class, so it reads the adapter's
 * shared athletesScouts when bound. bind resets the recycled row, fills the texts, then walks this
 * athlete's scouts to place yellow or red card icons and dim the row when the athlete counts as
 * sent off.
 */
package com.selvoro.confront.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.R
import com.selvoro.confront.domain.entity.AthletesScouts
import com.selvoro.confront.model.AthleteDetails
import com.selvoro.confront.model.CardType
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible

internal class AdapterScaleBench :
    RecyclerView.Adapter<AdapterScaleBench.ScaleBenchViewHolder>() {

    /**
     * Row data: its size is the item count, and adapter positions index straight into it.
     */
    private val bench = arrayListOf<AthleteDetails>()
    /**
     * Card events for all athletes, not split per row; each bind filters them by athlete id.
     */
    private val athletesScouts = arrayListOf<AthletesScouts>()

    override fun getItemCount(): Int = bench.size

    fun updateList(
        bench: List<AthleteDetails>,
        athletesScouts: List<AthletesScouts>
    ) {
        // Both lists are copied into the adapter's own lists, so later changes to the caller's
        // lists are not seen until updateList is called again.
        this.bench.clear()
        this.bench.addAll(bench)
        this.athletesScouts.clear()
        this.athletesScouts.addAll(athletesScouts)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScaleBenchViewHolder, position: Int) {
        holder.bind(bench, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScaleBenchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemListScale = inflater.inflate(R.layout.item_list_scale, parent, false)

        return ScaleBenchViewHolder(itemListScale)
    }

    internal inner class ScaleBenchViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val txtPlayerName = itemView.findViewById<TextView>(R.id.txt_player_name)
        private val txtShirtNumberAndPosition =
            itemView.findViewById<TextView>(R.id.txt_shirt_number_and_position)
        private val txtTypeMove1 = itemView.findViewById<TextView>(R.id.ic_txt_type_move1)
        private val txtTypeMove2 = itemView.findViewById<TextView>(R.id.ic_txt_type_move2)
        private val txtTypeMove3 = itemView.findViewById<TextView>(R.id.ic_txt_type_move3)
        private val llLineUp = itemView.findViewById<LinearLayout>(R.id.ll_line_up)

        /**
         * Walks the scouts from last to first, counting only those for this athlete. positionIcon
         * is raised before each icon, so the first card goes to slot 2 and the next to slot 3; a
         * later card gives 4, which showIconPlayer ignores. Example: two yellows give a yellow
         * icon in slot 2, then a red icon in slot 3 with the row at half opacity.
         */
        private fun iconsPlayersByOrderOfEvent(athlete: AthleteDetails) {
            var positionIcon = 1
            var hadYellow = false

            // Scouts of other card types match neither branch and leave the slots and opacity
            // unchanged.
            athletesScouts.reversed().forEach { scout ->
                if (scout.playerAthleteId == athlete.id) {
                    if (scout.cardType == CardType.YELLOW) {
                        positionIcon++
                        // A second yellow card counts as a red card
                        if (hadYellow) {
                            llLineUp.alpha = 0.5f
                            showIconPlayer(positionIcon, R.drawable.ic_scale_red_card)
                        } else {
                            showIconPlayer(positionIcon, R.drawable.ic_scale_yellow_card)
                        }
                        hadYellow = true
                    } else if (scout.cardType == CardType.RED) {
                        llLineUp.alpha = 0.5f
                        positionIcon++
                        showIconPlayer(positionIcon, R.drawable.ic_scale_red_card)
                    }
                }
            }
        }

        /**
         * Rows are recycled, so without this reset a row would keep the icons and dimming of the
         * athlete it showed before.
         */
        private fun resetDefaultLayout() {
            llLineUp.alpha = 1f
            txtTypeMove1.gone()
            txtTypeMove2.gone()
            txtTypeMove3.gone()
        }

        /**
         * Positions outside 1 to 3 match no branch and show nothing; the icon is drawn at the
         * start of the text view.
         */
        private fun showIconPlayer(positionIcon: Int, @DrawableRes resIdIcon: Int) {
            when (positionIcon) {
                1 -> {
                    txtTypeMove1.visible()
                    txtTypeMove1.setCompoundDrawablesWithIntrinsicBounds(resIdIcon, 0, 0, 0)
                }
                2 -> {
                    txtTypeMove2.visible()
                    txtTypeMove2.setCompoundDrawablesWithIntrinsicBounds(resIdIcon, 0, 0, 0)
                }
                3 -> {
                    txtTypeMove3.visible()
                    txtTypeMove3.setCompoundDrawablesWithIntrinsicBounds(resIdIcon, 0, 0, 0)
                }
            }
        }

        /**
         * The reset must run before iconsPlayersByOrderOfEvent, because that method only ever
         * turns slots on and lowers alpha.
         */
        @SuppressLint("SetTextI18n")
        fun bind(bench: List<AthleteDetails>, position: Int) {
            resetDefaultLayout()
            txtPlayerName.text = bench[position].popularName
            txtShirtNumberAndPosition.text =
                "${bench[position].shirtNumber} ${bench[position].positionInitials}"
            iconsPlayersByOrderOfEvent(bench[position])
        }
    }
}
