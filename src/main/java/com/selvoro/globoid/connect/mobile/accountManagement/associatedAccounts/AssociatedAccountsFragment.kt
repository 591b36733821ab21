/*
 * Shows the accounts associated with a user, under a header with the user's name and avatar and a
 * back arrow. onCreate builds the presenter from AssociatedAccountsContainer. onCreateView
 * inflates the layout and prepares the header and a hidden error panel. Every onStart launches
 * presenter.start in the view lifecycle scope. The View methods toggle the loading, list, empty
 * and error sections by view id.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts

import android.content.Context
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
import com.selvoro.globoid.connect.mobile.accountManagement.Constants
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.list.AssociatedAccountsListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.model.ExternalAssociation
import com.selvoro.globoid.connect.mobile.accountManagement.di.AssociatedAccountsContainer
import kotlinx.coroutines.launch

class AssociatedAccountsFragment : AccountManagementBaseFragment(), AssociatedAccountsContracts.View {

    /**
     * Assigned in onCreate, and every call on it is null-safe.
     */
    override var presenter: AssociatedAccountsContracts.Presenter? = null

    private fun populateUserData(view: View, user: GloboIDUser) {
        view.findViewById<AppCompatTextView>(R.id.user_name).text = user.fullName
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setImageUrl(user.photoURL.toString())
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setText(user.fullName)
    }

    /**
     * Filled in once, at view creation; the panel stays hidden until showError makes
     * feedback_scene visible. Nothing is set if the fragment has no context.
     */
    private fun setupFeedbackMessage(view: View) {
        context?.let {
            view.findViewById<ImageView>(R.id.feedback_scene_icon).setImageDrawable(
                ContextCompat.getDrawable(it, R.drawable.ic_feedback_error)
            )
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_title).text =
                getString(R.string.account_management_sessions_feedback_error_title)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_message).text =
                getString(R.string.account_management_sessions_feedback_error_message)
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).text =
                getString(R.string.feedback_message_retry_label)
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).setOnClickListener {
                // Retry calls onStart directly, which launches presenter.start again and publishes
                // the screen-view event again.
                onStart()
            }
            // Cancel leaves the screen through the activity's back handling.
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).text =
                getString(R.string.feedback_message_cancel_label)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun setupHeader(view: View, arguments: Bundle) {
        // The avatar gets the view lifecycle scope before populateUserData gives it an image URL.
        view.findViewById<UserAvatarImageView>(R.id.profile_image)
            .setScope(viewLifecycleOwner.lifecycleScope)
        val user = arguments.getParcelable<GloboIDUser>(Constants.GLOBO_ID_USER_EXTRA_PARAMETER_KEY)
        // With no user in the arguments, the header keeps the layout's defaults.
        if (user != null) {
            populateUserData(view, user)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built from this view and the host activity before super.onCreate runs.
        presenter =
            AssociatedAccountsContainer(
                this,
                requireActivity()
            ).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_associated_accounts, container, false)

        setupToolbar(view, R.drawable.ic_arrow_back)

        // Without arguments the header is skipped. The error panel is still prepared.
        arguments?.let { setupHeader(view, it) }
        setupFeedbackMessage(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        // start is a suspend call, so it runs in a coroutine tied to the view lifecycle.
        // publishScreenViewEvent below runs right away and does not wait for start to finish.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.start()
        }
        presenter?.publishScreenViewEvent()
    }

    override fun hideLoading() {
        // Hides only the spinner and leaves the other sections as they are.
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    override fun showLoading() {
        // Hides every other section, so a later show call decides what appears next.
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.associated_accounts_empty_content)?.visibility = View.GONE
    }

    override fun showAssociatedAccounts(associatedAccounts: List<ExternalAssociation>) {
        // The loading spinner is not hidden here. That is left to hideLoading.
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.associated_accounts_empty_content)?.visibility = View.GONE
        // Each call builds a new adapter and layout manager, so the list is replaced, not appended
        // to.
        view?.findViewById<RecyclerView>(R.id.associated_accounts_group_list)?.let {
            it.adapter = AssociatedAccountsListAdapter(associatedAccounts)
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    override fun showAssociatedAccountEmptyInfo() {
        // Leaves the loading and error panels as they are.
        view?.findViewById<ConstraintLayout>(R.id.associated_accounts_empty_content)?.visibility = View.VISIBLE
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.GONE
    }

    override fun showError() {
        // Only reveals the error panel. The list, empty and loading sections keep whatever
        // visibility they had.
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
    }
}
