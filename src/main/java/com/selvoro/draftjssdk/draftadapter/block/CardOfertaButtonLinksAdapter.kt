/*
 * Feeds a card's links to ButtonLinksViewHolder rows; ListAdapter diffs each submitted list with
 * the callback below, and each bind hands the row its link and the shared click callback.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selvoro.draftjssdk.datatypeslocal.block.CardOferta

/**
 * The card's link buttons; a tap hands the link's url to click.
 */
class CardOfertaButtonLinksAdapter(private val click: (String, Boolean) -> Unit): ListAdapter<CardOferta.Links, ButtonLinksViewHolder>(object : DiffUtil.ItemCallback<CardOferta.Links>() {
    /**
     * Same id means the same link, so a changed link is updated in place rather than removed and
     * re-added.
     */
    override fun areItemsTheSame(oldItem: CardOferta.Links, newItem: CardOferta.Links): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CardOferta.Links, newItem: CardOferta.Links): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: ButtonLinksViewHolder, position: Int) {
        holder.bind(getItem(position), click)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonLinksViewHolder {
        return ButtonLinksViewHolder.from(parent)
    }
}
