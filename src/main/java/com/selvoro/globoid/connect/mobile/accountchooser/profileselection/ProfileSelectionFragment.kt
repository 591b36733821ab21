/*
 * Hosts the account-chooser screen where a signed-in user picks a profile. The presenter built in
 * onCreate drives it through the View callbacks (showLoading, populateProfilesGrid, showError,
 * onProfileSelected), while grid taps come back through the grid Listener. Success posts a result
 * to the shared LiveData and finishes the activity. The three panels (loading, profile container,
 * feedback scene) are toggled so that showLoading and showError each leave exactly one visible,
 * and back navigation is blocked only while the fragment is resumed and no error is shown.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserActivity
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserBaseFragment
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserResult
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserResultInstance
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.di.ProfileSelectionContainer
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid.ProfileSelectionGridAdapter
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid.ProfileSelectionGridContracts
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch

internal class ProfileSelectionFragment: AccountChooserBaseFragment(), ProfileSelectionContracts.View, ProfileSelectionGridContracts.Listener {

    /**
     * Assigned in onCreate, so every later lifecycle callback and click handler can reach it; all
     * uses are null-safe.
     */
    override var presenter: ProfileSelectionContracts.Presenter? = null
    /**
     * Filled from the "globoIdUserExtra" argument in onStart; if that argument is missing, the
     * previous value, possibly null, is passed to presenter.start.
     */
    var user: GloboIDUser? = null
    /**
     * Replaced by a new adapter on every populateProfilesGrid call.
     */
    var profileSelectionGridAdapter: ProfileSelectionGridAdapter? = null

    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the presenter already exists when the rest of the
        // lifecycle, including getTitle in onViewCreated, runs.
        presenter =
            ProfileSelectionContainer(this, requireContext()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateKidProfileTouched() {
        presenter?.publishHitEventCreateKidProfile()
        // Forwards the fragment's whole argument bundle; with no arguments nothing navigates,
        // though the hit event has already been published.
        arguments?.let { findNavController().navigate(R.id.action_fragment_profile_selection_to_create_kid_profile, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        // The view returned by the base class is discarded and this screen's own layout is used
        // instead.
        inflater.inflate(R.layout.fragment_profile_selection, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Re-enables back navigation whenever the screen leaves the foreground, undoing the block
        // set in onResume.
        setBackNavigation(true)
    }

    override fun onProfileSelected() {
        // postValue may be called from any thread; the observer receives Success after the
        // activity has been asked to finish.
        AccountChooserResultInstance.accountChooserResultMutableLiveData.postValue(AccountChooserResult.Success())
        activity?.finish()
    }

    override fun onProfileSelectedFailed(exception: Exception) {
        // Posted to the UI thread so the visibility changes in showError happen there whatever
        // thread reports the failure.
        activity?.runOnUiThread {
            showError()
        }
    }

    override fun onResume() {
        super.onResume()
        setBackNavigation(false)
    }

    override fun onStart() {
        super.onStart()
        arguments?.apply {
            getParcelable<GloboIDUser?>("globoIdUserExtra")?.let {
                user = it
            }
        }
        // Scoped to the view lifecycle, so the start coroutine is cancelled when the view is
        // destroyed; launch does not wait for it, so the screen-view event below is published
        // without waiting for start to finish.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.start(user)
        }
        presenter?.publishScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout(view)
        setupFeedbackMessage(view)
    }

    override fun populateProfilesGrid(profiles: List<ProfileGridItem>) {
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.VISIBLE
        // Built from the view lifecycle scope so adapter work stops with the view.
        profileSelectionGridAdapter = buildProfilesGridAdapter(profiles)
        // Flex layout settings of the profiles grid
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            setFlexDirection(0)
            setJustifyContent(2)
            setAlignItems(2)
        }
        view?.findViewById<RecyclerView?>(R.id.profiles_grid)?.apply {
            layoutManager = flexboxLayoutManager
            adapter = profileSelectionGridAdapter
        }
    }

    override fun setupProfileManagementButton(profiles: List<ProfileGridItemKid>) {
        view?.let { view -> setupToolbarSecondaryIcon(
            view,
            R.drawable.ic_edit_profile,
            getString(R.string.profile_selection_edit_button)
        ) {
            // The click reads arguments and profiles when tapped; profiles is the list passed
            // here, not a later one.
            arguments?.let {
                navigateToProfileManagement(it, profiles)
            }
        } }
    }

    override fun showError() {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.GONE
        // An error screen must stay dismissable, so back navigation is allowed again even while
        // resumed.
        setBackNavigation(true)
    }

    override fun showLoading() {
        // Back navigation is left unchanged here.
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = View.GONE
    }

    private fun buildProfilesGridAdapter(profiles: List<ProfileGridItem>): ProfileSelectionGridAdapter =
        ProfileSelectionGridAdapter(profiles, viewLifecycleOwner.lifecycleScope, this)

    private fun getTitle(): String {
        val appName = presenter?.getAppName()
        return if (appName != null) {
            // The app name fills the placeholder in the title string; a null name selects the
            // fallback title.
            String.format(getString(R.string.profile_selection_title), appName)
        } else {
            getString(R.string.profile_selection_fallback_title)
        }
    }

    private fun navigateToProfileManagement(bundle: Bundle, profiles: List<ProfileGridItemKid>) {
        // Writes into the fragment's own argument bundle, so the kid profile list stays in
        // arguments after navigating; the ArrayList copy is needed because the Bundle API takes
        // ArrayList.
        bundle.putParcelableArrayList(
            "accountChooserKidProfilesExtra",
            ArrayList(profiles)
        )
        findNavController().navigate(R.id.action_fragment_profile_selection_to_profile_management, bundle)
    }

    private fun setBackNavigation(value: Boolean) {
        (activity as? AccountChooserActivity)?.canNavigateBack = value
    }

    private fun setupFeedbackMessage(view: View) {
        // Without a context none of the feedback views are configured.
        context?.let {
            view.findViewById<ImageView>(R.id.feedback_scene_icon).apply {
                setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_feedback_error))
            }
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_title).text =
                getString(R.string.account_management_sessions_feedback_error_title)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_message).text =
                getString(R.string.account_management_sessions_feedback_error_message)
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).visibility =
                View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).text =
                getString(R.string.feedback_message_retry_label)
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).setOnClickListener {
                // Retry calls onStart again, which rereads the user, starts the presenter again
                // and publishes another screen-view event.
                onStart()
            }
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).visibility =
                View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).text =
                getString(R.string.feedback_message_cancel_label)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).setOnClickListener {
                // Dismiss goes through the activity's back handling, which onResume blocks, so it
                // only takes effect once back navigation has been re-enabled, as showError does.
                activity?.onBackPressed()
            }
        }
    }

    private fun setupLayout(view: View) {
        // Runs from onViewCreated, after the fragment's view is set, and needs the presenter for
        // getTitle.
        this.view!!.findViewById<AppCompatTextView>(R.id.title).text = getTitle()
    }
}
