package com.dortavik.multicontent.presentation.binders.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The bullet lines of a summary, one BulletTextViewHolder each; a null line shows empty. Equal
 * strings count as the same line.
 */
class SummaryBulletTextAdapter : ListAdapter<String?, BulletTextViewHolder>(object : DiffUtil.ItemCallback<String?>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletTextViewHolder =
        BulletTextViewHolder.from(parent)

    override fun onBindViewHolder(holder: BulletTextViewHolder, position: Int) {
        holder.bind(getItem(position).orEmpty())
    }
}
