/*
 * Feeds a card's bullet texts into a RecyclerView as a ListAdapter, creating each row through
 * BulletTextViewHolder.from with the adapter's style and binding only the text field. The diff
 * callback matches rows by id and then compares whole items with equals to decide whether a
 * matched row must be rebound.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.block.CardOferta

class CardOfertaBulletTextAdapter(private val style: DraftBlockStyle): ListAdapter<CardOferta.BulletTexts, BulletTextViewHolder>(object : DiffUtil.ItemCallback<CardOferta.BulletTexts>() {
    override fun areItemsTheSame(oldItem: CardOferta.BulletTexts, newItem: CardOferta.BulletTexts): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CardOferta.BulletTexts, newItem: CardOferta.BulletTexts): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: BulletTextViewHolder, position: Int) {
        holder.bind(getItem(position).text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletTextViewHolder {
        return BulletTextViewHolder.from(parent, style)
    }
}
