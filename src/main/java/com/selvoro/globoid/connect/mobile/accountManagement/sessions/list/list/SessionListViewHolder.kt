/*
 * Binds one session item to a list row and builds a fresh presenter for it on every bind. A delete
 * button click publishes an analytics event and launches a coroutine that asks the presenter to
 * delete the session. The presenter answers through showLoading, hideLoading, deleteSessionItem or
 * showIsActiveSession. deleteSessionItem passes the row view and its position up to the adapter,
 * which animates the removal.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountManagement.di.SessionListContainer
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionListViewHolder(
    val view: View,
    val context: Context,
    val scope: CoroutineScope,
    private val sessionListAdapterListener: SessionListContracts.Listener
) : RecyclerView.ViewHolder(view), SessionListContracts.View {

    /**
     * Stays null until bind runs; every call goes through ?., so before bind they do nothing.
     */
    override var presenter: SessionListContracts.Presenter? = null

    private fun deleteSession(sessionId: String) {
        presenter?.publishHitEventSessionsEndSession()

        // The request runs in the adapter's shared scope, so the click handler returns at once and
        // the presenter's callbacks arrive later.
        scope.launch {
            presenter?.deleteSession(sessionId)
        }
    }

    private fun populateSessionInfo(item: SessionListItem) {
        with(view) {
            val resources: Resources = this@SessionListViewHolder.context.resources
            findViewById<AppCompatTextView>(R.id.date).text = item.date
            findViewById<AppCompatTextView>(R.id.ip_address).text =
                resources.getString(R.string.account_management_sessions_ip_address_label, item.ip)
            findViewById<AppCompatTextView>(R.id.location).text = item.location

            val agent = findViewById<AppCompatTextView>(R.id.agent)
            // The agent line is hidden when agent is null or empty, though its text is still set
            // below.
            agent.visibility = if (!item.agent.isNullOrEmpty()) View.VISIBLE else View.GONE
            findViewById<AppCompatTextView>(R.id.agent).text =
                resources.getString(
                    R.string.account_management_sessions_agent_label,
                    item.agent
                )
        }
    }

    override fun bind(item: SessionListItem) {
        val container = SessionListContainer(
            view = this,
            context = context
        )
        presenter = container.presenter
        // Recycled holders may still show the active badge or the spinner from an earlier item, so
        // both are reset here.
        view.findViewById<AppCompatTextView>(R.id.is_active_session).visibility = View.GONE
        hideLoading()

        // This must come after hideLoading: hideLoading shows the delete button and
        // showIsActiveSession hides it, so the reverse order would leave the button visible on the
        // current session.
        presenter?.processActiveSession(item)
        populateSessionInfo(item)

        with(view) {
            // The listener is replaced on every bind, so a click always deletes the id of the item
            // bound last.
            findViewById<ImageView>(R.id.delete_session_button).setOnClickListener {
                deleteSession(
                    sessionId = item.id
                )
            }
        }
    }

    override fun deleteSessionItem() {
        // The position is read when the delete succeeds; the adapter uses it only to pick the item
        // and then finds that item again after the fade-out.
        sessionListAdapterListener.onDeleteItem(view, adapterPosition)
    }


    override fun showLoading() {
        view.findViewById<ImageView>(R.id.delete_session_button).visibility = View.GONE
        view.findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view.findViewById<ImageView>(R.id.delete_session_button).visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
    }

    override fun showIsActiveSession() {
        view.findViewById<AppCompatTextView>(R.id.is_active_session).visibility = View.VISIBLE
        // The current session cannot be ended from its own row.
        view.findViewById<ImageView>(R.id.delete_session_button).visibility = View.GONE
    }

}
