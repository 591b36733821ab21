/*
 * Draws one item of an ordered list as a position number, a separator dot and formatted text, all
 * inflated from a single layout. bind colors the number and the dot with the block's primary color
 * and writes the number as given. It sends non-blank text through the shared BaseBlockFormatter,
 * along with the isGlobotipoEnabled flag from the constructor.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.OrderedListItem
import com.selvoro.draftjssdk.draftadapter.BaseBlockFormatter
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class OrderedListItemBinder(
    private val formatter: BaseBlockFormatter,
    private val isGlobotipoEnabled: Boolean
) :
    BaseDraftBlockBinder<OrderedListItem, OrderedListItemBinder.OrderedListItemViewHolder>() {

    override fun bind(item: OrderedListItem, holder: OrderedListItemViewHolder) {
        holder.itemPosition.setTextColor(item.style.colorPrimary)
        holder.dot.setTextColor(item.style.colorPrimary)
        // The position is shown exactly as stored, with no offset. For example, orderedPosition 3
        // is shown as "3".
        holder.itemPosition.text = item.orderedPosition.toString()
        // Blank text skips the formatter and is set unchanged: "   " stays "   ". Any other text
        // is formatted against this TextView and its context.
        holder.text.text = if (item.text.isBlank()) item.text else formatter.format(
            item,
            holder.text.context,
            holder.text,
            isGlobotipoEnabled = isGlobotipoEnabled
        )
    }

    override fun createHolder(parent: ViewGroup): OrderedListItemViewHolder {
        return OrderedListItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ordered_list_item, parent, false)
        )
    }

    /**
     * The holder looks up its three views once, when it is created, and bind reuses them for every
     * item.
     */
    class OrderedListItemViewHolder(override val rootView: View) : GenericHolder {
        val itemPosition: TextView = rootView.findViewById(R.id.orderedListItemPosition)
        val dot: TextView = rootView.findViewById(R.id.orderedListItemDot)
        val text: TextView = rootView.findViewById(R.id.orderedListItemText)
    }
}
