/*
 * Hosts the screen that lists the user's sessions. It gets its presenter from a SessionsContainer,
 * inflates a layout with a user header, a bottom delete action and an error feedback scene, and
 * asks the presenter to start every time the fragment starts. The presenter then drives the screen
 * through the View callbacks, which toggle the loading, list, empty and feedback views. The
 * adapter built in showSessions holds the groups that a tap on the bottom action hands back for
 * deletion. Every coroutine runs in the view lifecycle scope, so it is cancelled when the
 * fragment's view is destroyed.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.di.SessionsContainer
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.SessionGroupListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.model.SessionGroupListItem
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

class SessionsFragment : AccountManagementBaseFragment(), SessionsContracts.View {

    /**
     * Set in onCreate and read null-safely everywhere, so any call made while it is null is
     * silently skipped.
     */
    override var presenter: SessionsContracts.Presenter? = null
    /**
     * Created only in showSessions, and read by deleteAllSessions, so a list must have been shown
     * before that lateinit access.
     */
    private lateinit var sessionGroupListAdapter: SessionGroupListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the container's presenter is kept, and the container itself is not referenced after
        // this block.
        with(SessionsContainer(this, requireActivity())) {
            this@SessionsFragment.presenter = this.presenter
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_sessions, container, false)
        setupToolbar(view, R.drawable.ic_arrow_back)
        // Name and avatar are filled only when the fragment was given arguments.
        arguments?.let { setupHeader(view, it) }

        // Ties the bottom action's shadow to scrolling of the main scroll container.
        view.findViewById<BottomAction>(R.id.bottom_action).setUpScrollListenerForBottomShadow(view.findViewById<NestedScrollView>(R.id.container_scroll))
        view.findViewById<BottomAction>(R.id.bottom_action).setPrimaryActionOnClickListener {
            deleteAllSessions()
        }

        setupFeedbackMessage(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        // start suspends, so it runs in a coroutine bound to the view lifecycle. launch returns at
        // once, so the screen-view event below is published without waiting for loading to finish.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.start()
        }
        presenter?.publishScreenViewEvent()
    }

    /**
     * Also hides the feedback scene and the content, so only the spinner shows, including on a
     * retry after an error.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    /**
     * Leaves content and feedback visibility untouched, so the next showSessions,
     * showEmptySessionsMessage or showError call decides what appears.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    /**
     * Keeps the container visible but swaps the subtitle, divider, list and delete action for the
     * empty message, so nothing is offered for deletion.
     */
    override fun showEmptySessionsMessage() {
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.empty_sessions_message)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.subtitle)?.visibility = View.GONE
        view?.findViewById<View>(R.id.divisor)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.session_group_list)?.visibility = View.GONE
        view?.findViewById<BottomAction>(R.id.bottom_action)?.visibility = View.GONE
    }

    override fun showSessions(sessionsGroups: List<SessionGroupListItem>) {
        view?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.empty_sessions_message)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.subtitle)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.divisor)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.session_group_list)?.visibility = View.VISIBLE
        view?.findViewById<BottomAction>(R.id.bottom_action)?.visibility = View.VISIBLE
        // Each call builds a fresh adapter over a mutable copy of the groups, which replaces any
        // earlier adapter and is separate from the caller's list.
        view?.let {
            sessionGroupListAdapter = SessionGroupListAdapter(sessionsGroups.toMutableList(), viewLifecycleOwner.lifecycleScope)
            it.findViewById<RecyclerView>(R.id.session_group_list).apply {
                adapter = sessionGroupListAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * Reveals only the feedback scene, and the content container keeps whatever visibility the
     * last call gave it (hidden after showLoading).
     */
    override fun showError() {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
    }

    /**
     * The analytics hit is sent before the coroutine starts, and the groups passed are those the
     * adapter holds at tap time.
     */
    private fun deleteAllSessions() {
        presenter?.publishHitEventSessionsEndAllSessions()
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.deleteAllSessions(sessionGroupListAdapter.getItems())
        }
    }

    private fun setupHeader(view: View, arguments: Bundle) {
        view.findViewById<UserAvatarImageView>(R.id.profile_image).let {
            it.setScope(viewLifecycleOwner.lifecycleScope)
        }

        // getParcelable yields null when the key is missing or holds no value, in which case name
        // and photo stay unset.
        arguments.getParcelable<GloboIDUser>("globoIdUserExtra")?.let { globoIDUser ->
            populateUserData(view, globoIDUser)
        }
    }

    private fun populateUserData(view: View, globoIDUser: GloboIDUser) {
        view.findViewById<AppCompatTextView>(R.id.user_name).text = globoIDUser.fullName
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setImageUrl(globoIDUser.photoURL.toString())
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setText(globoIDUser.fullName)
    }

    private fun setupFeedbackMessage(view: View) {
        // The whole setup is skipped when the fragment has no context.
        this.context?.let { context ->
            view.findViewById<ImageView>(R.id.feedback_scene_icon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feedback_error))
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_title).text = getString(R.string.account_management_sessions_feedback_error_title)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_message).text = getString(R.string.account_management_sessions_feedback_error_message)
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).text = getString(R.string.feedback_message_retry_label)
            // Retry calls onStart again, which launches presenter.start anew and publishes the
            // screen-view event a second time.
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).setOnClickListener { onStart() }
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).text = getString(R.string.feedback_message_cancel_label)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).setOnClickListener {
                // Dismiss leaves the screen through the activity's back navigation.
                activity?.onBackPressed()
            }
        }
    }
}
