/*
 * Holds one bullet row of the summary list. from() inflates the row layout, the constructor finds
 * its text view once, and bind sets that view's text to the given string.
 */
package com.dortavik.multicontent.presentation.binders.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavik.multicontent.R

class BulletTextViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
    private val textView: TextView

    init {
        textView = binding.findViewById(R.id.item_bullet_text_view)
        binding.findViewById<View>(R.id.bullet_dot_view)
    }

    fun bind(item: String) {
        textView.text = item
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches the holder's
         * view itself.
         */
        fun from(parent: ViewGroup): BulletTextViewHolder {
            return BulletTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_multi_content_summary_bullet_text, parent, false)
            )
        }
    }
}
