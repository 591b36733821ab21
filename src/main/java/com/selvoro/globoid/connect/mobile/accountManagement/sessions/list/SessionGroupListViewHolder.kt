/*
 * Binds one session group row: the device icon, the platform label (with a fallback string when
 * empty), a current-session marker, and a nested list of the group's sessions that expands and
 * collapses on tap. The expanded state lives on the item, so bind restores it from isExpanded and
 * the click listener flips it after changing the views. The arrow turns to 270 degrees when open
 * and 90 when closed. A delete reported by the nested list goes on to the outer adapter with this
 * row's view and adapter position.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list.SessionListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionGroupListItem
import com.selvoro.globoid.connect.mobile.components.Animations
import kotlinx.coroutines.CoroutineScope

class SessionGroupListViewHolder(
    val view: View,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sessionGroupListListener: SessionGroupListContracts.SessionGroupListListener
) : RecyclerView.ViewHolder(view), SessionGroupListContracts.SessionGroupListViewHolderListener {
    private val animations = Animations()

    private fun setupOnCellClickListener(view: View, sessionGroupListItem: SessionGroupListItem) {
        view.setOnClickListener {
            // The branch follows the state before the toggle at the end, so a collapsed row opens
            // and an open row collapses. The marker is hidden while the row is open, so it shows
            // only when the row is collapsed and has a current session.
            if (sessionGroupListItem.isExpanded) {
                it.findViewById<RecyclerView>(R.id.sessions_list).visibility = View.GONE
                animations.rotateView(it.findViewById<ImageView>(R.id.arrow_icon), 90f)
                view.findViewById<AppCompatTextView>(R.id.has_current_session).visibility =
                    getHasCurrentSessionVisibility(sessionGroupListItem.hasCurrentSession)
            } else {
                it.findViewById<RecyclerView>(R.id.sessions_list).visibility = View.VISIBLE
                animations.rotateView(it.findViewById<ImageView>(R.id.arrow_icon), 270f)
                view.findViewById<AppCompatTextView>(R.id.has_current_session).visibility = View.INVISIBLE
            }
            sessionGroupListItem.isExpanded = !sessionGroupListItem.isExpanded
        }
    }

    fun bind(item: SessionGroupListItem) {
        val sessionsWrapperCardView = view.findViewById<LinearLayout>(R.id.session_group_list)
        // Lets the container animate its bounds as the nested list is shown or hidden.
        sessionsWrapperCardView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // A new listener is set on each bind, replacing the one for the item this recycled holder
        // showed before.
        setupOnCellClickListener(view, item)

        item.deviceType?.let {
            view.findViewById<ImageView>(R.id.device_type_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        it.icon
                    )
                )
        }
        if (!item.platform.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.platform).text = item.platform
        } else {
            view.findViewById<AppCompatTextView>(R.id.platform).text =
                context.getText(R.string.account_management_sessions_platform_fallback_label)
        }

        view.findViewById<AppCompatTextView>(R.id.has_current_session).visibility =
            if (item.isExpanded) View.INVISIBLE else getHasCurrentSessionVisibility(item.hasCurrentSession)
        view.findViewById<RecyclerView>(R.id.sessions_list).visibility =
            if (item.isExpanded) View.VISIBLE else View.GONE
        animations.rotateView(view.findViewById<ImageView>(R.id.arrow_icon), if (item.isExpanded) 270f else 90f)

        // Each bind builds a fresh adapter over the item's own sessions, so removals inside it
        // stay in item.sessions. This holder is passed in so inner deletions bubble up.
        view.findViewById<RecyclerView>(R.id.sessions_list).adapter =
            SessionListAdapter(
                item.sessions.toMutableList().also { item.sessions = it },
                scope,
                this
            )
        view.findViewById<RecyclerView>(R.id.sessions_list).layoutManager = LinearLayoutManager(context)
    }

    override fun onDeleteItem() {
        // adapterPosition is read when the delete happens rather than at bind time, so removals
        // made since then are reflected.
        sessionGroupListListener.onDeleteItem(view, adapterPosition)
    }

    /**
     * Returns INVISIBLE rather than GONE, so the marker keeps its space and the row layout does
     * not shift when it toggles.
     */
    private fun getHasCurrentSessionVisibility(hasCurrentSession: Boolean): Int {
        return if (hasCurrentSession) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
