/*
 * Renders a quote block. createHolder inflates a holder with a side bar and a text view, and bind
 * paints the bar in the block's primary color. Non-blank text goes through the shared formatter
 * along with the isGlobotipoEnabled flag before it is shown.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.BlockQuote
import com.selvoro.draftjssdk.draftadapter.BaseBlockFormatter
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class BlockQuoteBinder(
    private val formatter : BaseBlockFormatter,
    private val isGlobotipoEnabled: Boolean
) : BaseDraftBlockBinder<BlockQuote, BlockQuoteBinder.BlockQuoteViewHolder>() {

    override fun bind(item: BlockQuote, holder: BlockQuoteViewHolder) {
        holder.leftBar.setBackgroundColor(item.style.colorPrimary)

        // Blank text skips the formatter and is shown as is, so a text of only spaces never
        // reaches formatter.format.
        holder.text.text = if (item.text.isBlank()) {
            item.text
        } else {
            formatter.format(item, holder.text.context, holder.text, isGlobotipoEnabled)
        }
    }

    override fun createHolder(parent: ViewGroup): BlockQuoteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_blockquote, parent, false)
        return BlockQuoteViewHolder(view).apply {
            // Set once per holder so clickable spans from the formatter respond to taps; bind does
            // not repeat it on reuse.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class BlockQuoteViewHolder(override val rootView: View) : GenericHolder {
        val leftBar : View = rootView.findViewById(R.id.blockQuoteLeftBar)
        val text : TextView = rootView.findViewById(R.id.blockQuoteText)
    }
}
