package com.selvoro.confront.presentation.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.R

/**
 * Spaces the penalty rounds apart: every round gets the start margin, and the last one also gets
 * the end margin so it does not touch the edge.
 */
class PenaltiesHorizontalSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val resources = view.resources
        outRect.left = resources.getDimensionPixelSize(R.dimen.penalties_margin_start)
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.right = if (isLast) resources.getDimensionPixelSize(R.dimen.penalties_margin_end) else 0
    }
}
