/*
 * Binds a paragraph block to a TextView and collapses the row when its text is blank. bind first
 * sets visibility and height, then resets the text color to the one captured from the layout. Next
 * it sets plain or formatted text, and last it may override the color from entityInfoMove. The
 * reset must come first so a recycled holder does not keep the color of an earlier item.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.Unstyled
import com.selvoro.draftjssdk.datatypeslocal.utils.returnsTextColorIfGoalMove
import com.selvoro.draftjssdk.draftadapter.BaseBlockFormatter
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class UnstyledBinder(
    private val formatter: BaseBlockFormatter,
    private val isGlobotipoEnabled: Boolean
) : BaseDraftBlockBinder<Unstyled, UnstyledBinder.UnstyledViewHolder>() {

    override fun bind(item: Unstyled, holder: UnstyledViewHolder) {
        val textIsBlank = item.text.isBlank()
        val layoutParams = holder.rootView.layoutParams

        // Setting height 0 as well as GONE keeps a blank paragraph from leaving a gap. The other
        // branch restores WRAP_CONTENT because holders are reused.
        if (textIsBlank) {
            holder.rootView.visibility = View.GONE
            layoutParams.height = 0
        } else {
            holder.rootView.visibility = View.VISIBLE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.rootView.layoutParams = layoutParams

        holder.textView.setTextColor(holder.defaultTextColors)
        holder.textView.text = when {
            textIsBlank -> {
                item.text

            }
            else -> {
                formatter.format(item, holder.textView.context, holder.textView, isGlobotipoEnabled)
            }
        }

        item.entityInfoMove?.let {
            // currentTextColor is an ARGB int, so 0xFF333333 becomes "ff333333" with no leading #.
            // Whatever returnsTextColorIfGoalMove returns must be a string Color.parseColor
            // accepts, or parseColor throws IllegalArgumentException.
            val currentColor = Integer.toHexString(holder.textView.currentTextColor)
            val colorString = returnsTextColorIfGoalMove(it, currentColor)
            holder.textView.setTextColor(Color.parseColor(colorString))
        }
    }

    override fun createHolder(parent: ViewGroup): UnstyledViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unstyled, parent, false)
        val holder = UnstyledViewHolder(view)
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        return holder
    }

    class UnstyledViewHolder(override val rootView: View) : GenericHolder {
        val textView: TextView = rootView.findViewById(R.id.blockTextUnstyled)
        val defaultTextColors = textView.textColors
    }
}
