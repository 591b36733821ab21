/*
 * Adapter for the outer list, one row per session group; each holder it creates gets this adapter
 * as its delete listener. A deleted group's row fades out first, and the group is removed from the
 * backing list only afterwards. getItems returns a copy, so callers cannot change the backing list
 * through it.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionGroupListItem
import com.selvoro.globoid.connect.mobile.components.Animations
import kotlinx.coroutines.CoroutineScope

class SessionGroupListAdapter(
    private val _items: MutableList<SessionGroupListItem>,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<SessionGroupListViewHolder>(), SessionGroupListContracts.SessionGroupListListener {

    private lateinit var context: Context
    private val animations = Animations()

    override fun getItemCount() = _items.size

    fun getItems(): List<SessionGroupListItem> = _items.toList()

    /**
     * The item is removed only after the fade-out finishes, at the position it holds at that time.
     */
    override fun onDeleteItem(rowView: View, position: Int) {
        val item = _items[position]
        animations.fadeOut(rowView) {
            // The group is found again by reference, because its position may have shifted during
            // the fade; -1 means it is already gone, so nothing is removed or notified.
            val index = _items.indexOfFirst { it === item }
            if (index >= 0) {
                _items.removeAt(index)
                notifyItemRemoved(index)
                // Rebinds the rows from the removed index to the end, so the rows that moved up
                // show their new positions.
                notifyItemRangeChanged(index, _items.size)
            }
        }
    }

    override fun onBindViewHolder(holder: SessionGroupListViewHolder, position: Int) {
        holder.bind(_items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionGroupListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_session_group_list_item, parent, false)
        // The latest parent's context is kept and handed to each holder for drawables and strings.
        context = parent.context
        return SessionGroupListViewHolder(
            view,
            context,
            scope,
            this
        )
    }
}
