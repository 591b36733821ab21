/*
 * Binds one unordered list entry to a TextView. Non-blank text goes through the shared formatter,
 * with isGlobotipoEnabled passed along, while blank text is set as it is. The holder built in
 * createHolder already has a link movement method, so spans from the formatter can be tapped.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.UnorderedListItem
import com.selvoro.draftjssdk.draftadapter.BaseBlockFormatter
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class UnorderedListItemBinder(
    private val formatter: BaseBlockFormatter,
    private val isGlobotipoEnabled: Boolean
) : BaseDraftBlockBinder<UnorderedListItem, UnorderedListItemBinder.UnorderedListItemViewHolder>() {

    override fun bind(item: UnorderedListItem, holder: UnorderedListItemViewHolder) {
        holder.textView.text = when {
            // Blank text such as "  " skips the formatter and is shown unchanged.
            item.text.isBlank() -> {
                item.text
            }
            else -> {
                formatter.format(item, holder.textView.context, holder.textView, isGlobotipoEnabled)
            }
        }
    }

    override fun createHolder(parent: ViewGroup): UnorderedListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unorderedlist, parent, false)
        val holder = UnorderedListItemViewHolder(view)
        // Set once per holder rather than in bind, because it does not depend on the item.
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        return holder
    }

    class UnorderedListItemViewHolder(
        override val rootView: View
    ) : GenericHolder {
        val textView: TextView = rootView.findViewById(R.id.item_unordered_text)
    }
}
