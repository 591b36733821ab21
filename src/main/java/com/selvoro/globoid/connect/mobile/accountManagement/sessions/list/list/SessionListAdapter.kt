/*
 * Shows a mutable list of session items in a RecyclerView and gives each row a view holder that
 * shares one coroutine scope and reports deletions back to this adapter. When a holder reports a
 * successful delete, the row fades out, then its item is removed from the list and the rows after
 * it are rebound. Once the last item is gone, the group-level listener is told so the enclosing
 * group can react.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.SessionGroupListContracts
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionListItem
import com.selvoro.globoid.connect.mobile.components.Animations
import kotlinx.coroutines.CoroutineScope

/**
 * Items are removed from this same list object in place when a row is deleted.
 */
class SessionListAdapter(
    private val items: MutableList<SessionListItem>,
    private val scope: CoroutineScope,
    private val sessionGroupListViewHolderListener: SessionGroupListContracts.SessionGroupListViewHolderListener
) : RecyclerView.Adapter<SessionListViewHolder>(), SessionListContracts.Listener {

    private var context: Context? = null

    private val animations = Animations()

    override fun getItemCount(): Int = items.size

    override fun onDeleteItem(rowView: View, position: Int) {
        // The item is taken by value now, because other rows may be removed and positions may
        // shift before the fade-out ends.
        val item = items[position]
        animations.fadeOut(rowView) {
            // Removal waits until the fade-out finishes, so the row stays visible while it
            // animates. It looks up the item's current position when the fade-out ends.
            val index = items.indexOf(item)
            // If the item is no longer in the list, for example because it was already removed,
            // nothing happens.
            if (index < 0) return@fadeOut
            items.removeAt(index)
            notifyItemRemoved(index)
            // Rebinds the rows from the removed index onward so their holders reflect their new
            // positions.
            notifyItemRangeChanged(index, items.size)
            if (items.isEmpty()) {
                sessionGroupListViewHolderListener.onDeleteItem()
            }
        }
    }

    override fun onBindViewHolder(holder: SessionListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_session_list_item, parent, false)

        this.context = parent.context
        // Passing this adapter as the holder's Listener is what routes deleteSessionItem back to
        // onDeleteItem.
        return SessionListViewHolder(view, parent.context, scope, this)
    }

}
