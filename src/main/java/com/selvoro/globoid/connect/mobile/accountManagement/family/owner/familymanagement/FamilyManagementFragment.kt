/*
 * Shows the family owner's management screen: a header for the user passed in the arguments, lists
 * of family members and family products, a bottom action for adding a member, and loading and
 * error states. The fragment builds its presenter in onCreate. In onStart it launches the
 * presenter's start, and the presenter then drives the screen by calling this View contract's
 * show, hide and setup methods. Each of those methods looks up widgets through getView() with safe
 * calls, so a call made while no view exists changes nothing. The add-member and products screens
 * are reached through the navigation controller, and the products travel as a parcelable list in a
 * bundle.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.HtmlTextView
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di.FamilyManagementContainer
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.list.FamilyMemberListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.list.FamilyProductListAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

class FamilyManagementFragment : AccountManagementBaseFragment(), FamilyManagementContracts.View {

    override var presenter: FamilyManagementContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setMenuVisibility(true)
        // The presenter is created before super.onCreate runs, so it already exists for
        // onCreateView, onStart and every View callback.
        presenter = FamilyManagementContainer(this, requireActivity()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's return value is ignored; the screen uses only the layout inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        val content = inflater.inflate(
            R.layout.fragment_family_management,
            container,
            false
        )

        setupToolbar(content, R.drawable.ic_arrow_back)
        // The header is filled only when arguments exist; without them the name and avatar keep
        // whatever the layout defines.
        arguments?.let { setupHeader(content, it) }

        // Ties the bottom action's shadow to scrolling of the content container.
        content.findViewById<BottomAction>(R.id.bottom_action)
            .setUpScrollListenerForBottomShadow(content.findViewById<NestedScrollView>(R.id.container_scroll))
        // The hit event is published before navigating, so it is recorded even though this screen
        // then leaves.
        content.findViewById<BottomAction>(R.id.bottom_action).setPrimaryActionOnClickListener {
            presenter?.publishHitEventFamilyOwnerAddMember()
            findNavController().navigate(R.id.action_fragment_family_management_to_fragment_family_add_member)
        }

        setupFeedbackMessage(content)
        return content
    }

    override fun onStart() {
        super.onStart()
        // start runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // The screen-view event below does not wait for start to finish. Because retry calls
        // onStart again, each retry relaunches start and publishes another screen-view event.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.start()
        }
        presenter?.publishScreenViewEvent()
    }

    /**
     * Disables adding members and shows the family-complete text; nothing in this class enables
     * the primary action again.
     */
    override fun showNoRemainingSpotsMessage() {
        getView()?.findViewById<BottomAction>(R.id.bottom_action)?.disablePrimaryAction()
        getView()?.findViewById<BottomAction>(R.id.bottom_action)
            ?.setSecondActionText(getString(R.string.family_management_family_complete))
    }

    /**
     * The plural form is chosen from remainingSpots and the same number is inserted into the text,
     * so 1 selects the singular form and 3 selects the plural.
     */
    override fun showRemainingSpotsMessage(remainingSpots: Int) {
        getView()?.findViewById<BottomAction>(R.id.bottom_action)
            ?.setSecondActionText(
                resources.getQuantityString(
                    R.plurals.family_management_remaining_spots,
                    remainingSpots,
                    remainingSpots
                )
            )
    }

    /**
     * The listener keeps the list given in this call, and a later call replaces it with the newer
     * list.
     */
    override fun setupFamilyProductsLink(products: List<FamilyProductListItem>) {
        getView()?.findViewById<AppCompatTextView>(R.id.products_link)?.setOnClickListener {
            presenter?.publishHitEventFamilyOwnerShowProducts()
            navigateToFamilyProducts(products)
        }
    }

    override fun showFamilyProducts(products: List<FamilyProductListItem>) {
        getView()?.findViewById<LinearLayout>(R.id.products_content)?.visibility = View.VISIBLE
        getView()?.findViewById<RecyclerView>(R.id.products_list)?.apply {
            // A new adapter is built on every call, so the list shown is replaced rather than
            // merged; the products are copied into a fresh ArrayList first.
            adapter = FamilyProductListAdapter(ArrayList(products), viewLifecycleOwner.lifecycleScope)
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun showFamilyMembers(members: List<FamilyMemberItem>) {
        getView()?.findViewById<LinearLayout>(R.id.members_content)?.visibility = View.VISIBLE
        getView()?.findViewById<RecyclerView>(R.id.members_list)?.apply {
            adapter = FamilyMemberListAdapter(members, viewLifecycleOwner.lifecycleScope)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * maxSize is formatted into the string resource, and the result is rendered as HTML.
     */
    override fun showFamilyManagementSubtitle(maxSize: Int) {
        getView()?.findViewById<HtmlTextView>(R.id.subtitle)?.setHtmlText(
            getString(R.string.family_management_text, maxSize)
        )
    }

    override fun showFamilyWithoutMembersTitle() {
        getView()?.findViewById<AppCompatTextView>(R.id.title)?.text =
            getString(R.string.family_management_without_members_title)
    }
    override fun showFamilyWithMembersTitle() {
        getView()?.findViewById<AppCompatTextView>(R.id.title)?.text =
            getString(R.string.family_management_title)
    }

    /**
     * Hides the error scene and the content together. hideLoading shows the content again but
     * leaves the error scene hidden.
     */
    override fun showLoading() {
        getView()?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
        getView()?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
    }

    override fun hideLoading() {
        getView()?.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
        getView()?.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
    }

    /**
     * Only reveals the error scene and leaves the loading view and the content as they are, so
     * what the user sees depends on the order of the presenter's calls.
     */
    override fun showError() {
        getView()?.findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
    }

    private fun navigateToFamilyProducts(productList: List<FamilyProductListItem>) {
        val bundle = Bundle()
        // putParcelableArrayList needs an ArrayList, so the list is copied; the receiving screen
        // reads it under the key "familyProductsExtra".
        bundle.putParcelableArrayList("familyProductsExtra", ArrayList(productList))
        findNavController()
            .navigate(R.id.action_fragment_family_management_to_fragment_family_owner_products, bundle)
    }

    private fun setupFeedbackMessage(view: View) {
        // Without a context, none of the error scene's icon, texts or buttons are set up.
        context?.let { ctx ->
            view.findViewById<ImageView>(R.id.feedback_scene_icon)
                .setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_feedback_error))
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_title).text =
                getString(R.string.account_management_sessions_feedback_error_title)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_message).text =
                getString(R.string.account_management_sessions_feedback_error_message)

            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).visibility =
                View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).text =
                getString(R.string.feedback_message_retry_label)
            // Retry reloads the screen data by running onStart again
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).setOnClickListener {
                onStart()
            }

            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).visibility =
                View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).text =
                getString(R.string.feedback_message_cancel_label)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss)
                .setOnClickListener {
                    // Dismissing hands a back press to the activity instead of only hiding the
                    // error scene.
                    activity?.onBackPressed()
                }
        }
    }

    private fun setupHeader(userLayout: View, bundle: Bundle) {
        // The avatar is given the view lifecycle scope even when no user is found in the bundle.
        userLayout.findViewById<UserAvatarImageView>(R.id.profile_image).setScope(viewLifecycleOwner.lifecycleScope)
        // If "globoIdUserExtra" is missing, the name and photo are left untouched.
        val globoUser = bundle.getParcelable<GloboIDUser>("globoIdUserExtra")
        globoUser?.let { populateUserData(userLayout, it) }
    }

    private fun populateUserData(view: View, globoUser: GloboIDUser) {
        view.findViewById<AppCompatTextView>(R.id.user_name).text = globoUser.fullName
        // photoURL is passed through a string template, so the view always receives a String.
        view.findViewById<UserAvatarImageView>(R.id.profile_image)
            .setImageUrl("${globoUser.photoURL}")
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setText(globoUser.fullName)
    }
}
