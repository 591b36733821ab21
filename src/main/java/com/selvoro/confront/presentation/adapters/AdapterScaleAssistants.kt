/*
 * Shows assistant referees by their popular name, one TextView per row. updateList replaces the
 * held list's contents and redraws every row. onBindViewHolder hands the whole list and the row
 * position to the holder, which reads the name at that index.
 */
package com.selvoro.confront.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.confront.R
import com.selvoro.confront.domain.entity.Referee

import java.util.ArrayList

class AdapterScaleAssistants : RecyclerView.Adapter<AdapterScaleAssistants.ScaleAssistantsViewHolder>() {

    /**
     * Owned by the adapter; updateList copies entries into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val assistants = ArrayList<Referee>()

    override fun getItemCount(): Int = assistants.size

    fun updateList(updatedList: List<Referee>) {
        this.assistants.clear()
        this.assistants.addAll(updatedList)

        // Every row is redrawn because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScaleAssistantsViewHolder, position: Int) {
        holder.bind(assistants, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScaleAssistantsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_assistants, parent, false)

        return ScaleAssistantsViewHolder(view)
    }

    inner class ScaleAssistantsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtAssistant = itemView.findViewById<TextView>(R.id.txt_assistant)

        fun bind(assistants: MutableList<Referee>?, position: Int) {
            // The adapter always passes its non-null list, so the null checks here only matter for
            // other callers.
            txtAssistant.text = assistants?.get(position)?.popularName
        }
    }

}
