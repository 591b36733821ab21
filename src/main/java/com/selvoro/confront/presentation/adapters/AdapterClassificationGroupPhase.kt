/*
 * Shows the group phase as a RecyclerView of groups, where each row holds a subtitle and its own
 * nested standings table. Binding a group creates a new AdapterChampionshipClassification from
 * that group's team standings and attaches it to the row's inner RecyclerView.
 */
package com.selvoro.confront.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.databinding.ItemListGroupTableBinding
import com.selvoro.confront.domain.entity.ConfrontClassification

class AdapterClassificationGroupPhase(private val classificationListGroupPhase: List<ConfrontClassification.Group>) :
    RecyclerView.Adapter<AdapterClassificationGroupPhase.ViewHolder>() {

    override fun getItemCount(): Int = classificationListGroupPhase.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(classificationListGroupPhase[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListGroupTableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemListGroupTableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(groups: ConfrontClassification.Group) = with(binding) {
            subtitleGroupPhase.text = groups.name
            // A new adapter is made on every bind, so a recycled row shows only the standings of
            // the group now bound to it, not rows from an earlier group.
            val adapterClassification = AdapterChampionshipClassification(groups.teamStandings)
            tableClassificationRecyclerview.adapter = adapterClassification
        }
    }
}
