package com.selvoro.video.player.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies the text appearance [style] to this view's texts (itself, or the ones inside it), leaving
 * the items of lists to [applyListStyle]. The typeface is kept, so a bold (selected) text stays bold.
 */
fun View.applyLabelStyle(@StyleRes style: Int) {
    when (this) {
        is TextView -> {
            val keptTypeface = typeface
            TextViewCompat.setTextAppearance(this, style)
            typeface = keptTypeface
        }
        is RecyclerView -> return
        is ViewGroup -> children.forEach { it.applyLabelStyle(style) }
    }
}

/**
 * Applies [style] to the item texts of every list in this view, to the items shown now and to each
 * item attached later.
 */
fun View.applyListStyle(@StyleRes style: Int) {
    when (this) {
        is RecyclerView -> {
            children.forEach { item -> item.applyLabelStyle(style) }
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) = view.applyLabelStyle(style)
                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        is ViewGroup -> children.forEach { it.applyListStyle(style) }
    }
}
