/*
 * Holds one bullet line of a card's bullet list. from inflates the row, the constructor tints the
 * dot with the style's primary color, and bind only swaps the text.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.draftadapter.R

class BulletTextViewHolder(binding: View, private val style: DraftBlockStyle) : RecyclerView.ViewHolder(binding) {
    private val textView = binding.findViewById<TextView>(R.id.item_bullet_text_view)

    /**
     * The tint is applied at construction, not in bind, so a reused holder keeps the style it was
     * created with whatever item it later shows.
     */
    init {
        val bulletDot = binding.findViewById<View>(R.id.bullet_dot_view)
       bulletDot.backgroundTintList = ColorStateList.valueOf(style.colorPrimary)
    }

    fun bind(item: String) {
        textView.text = item
    }
    companion object {

        fun from(parent: ViewGroup, style: DraftBlockStyle): BulletTextViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.item_bullettext_view_holder, parent, false)

            return  BulletTextViewHolder(view, style)
        }
    }
}
