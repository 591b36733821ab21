/*
 * Shows a family member's management screen: the signed-in user's header, the family owner's card,
 * a link to the family's products and a button to leave the family. onCreate builds the presenter
 * through FamilyMemberManagementContainer, passing this fragment as its view, and onStart asks it
 * to load data for the user's email. The presenter then drives the screen through the View
 * callbacks (loading, error, owner info, products link, leave button). Each callback looks its
 * views up on the current root and does nothing while no view exists.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.di.FamilyMemberManagementContainer
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyOwner
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import com.selvoro.globoid.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch

class FamilyMemberManagementFragment : AccountManagementBaseFragment(),
    FamilyMemberManagementContracts.View {

    override var presenter: FamilyMemberManagementContracts.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requireActivity().run {
            // The presenter is assigned before super.onCreate, so it is non-null for the rest of
            // the fragment's lifecycle.
            val container = FamilyMemberManagementContainer(this@FamilyMemberManagementFragment, this)
            presenter = container.presenter
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_family_member_management, container, false)
        // This avatar is later filled with the owner's picture and name by showFamilyOwnerInfo; it
        // gets the view lifecycle scope here, before any data arrives.
        root.findViewById<UserAvatarImageView>(R.id.device_type_icon).apply {
            setScope(viewLifecycleOwner.lifecycleScope)
        }
        setupToolbar(root, R.drawable.ic_arrow_back)
        // With no arguments the header stays empty, and onStart will never start the presenter
        // either.
        arguments?.let { args ->
            setupHeader(root, args)
        }
        val bottomAction = root.findViewById<BottomAction>(R.id.bottom_action)
        val scrollView = root.findViewById<NestedScrollView>(R.id.container_scroll)
        // The bottom action watches this scroll view to decide when to draw its shadow.
        bottomAction.setUpScrollListenerForBottomShadow(scrollView)
        setupFeedbackMessage(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Reads the same "globoIdUserExtra" argument as setupHeader; if it is absent or has no
        // email object, presenter.start is not called and the screen stays in its initial state.
        viewLifecycleOwner.lifecycleScope.launch {
            arguments?.let {
                val globoIDUser = it.getParcelable<GloboIDUser>("globoIdUserExtra")
                globoIDUser?.let { user ->
                    presenter?.start(user.email?.email)
                }
            }
        }
        // The retry button calls onStart, so each retry publishes this screen view event again.
        presenter?.publishScreenViewEvent()
    }

    /**
     * Loading hides both the error scene and the content, so only one of spinner, error or content
     * shows at a time.
     */
    override fun showLoading() {
        view?.let {
            it.findViewById<RelativeLayout>(R.id.loading)?.visibility = View.VISIBLE
            it.findViewById<View>(R.id.feedback_scene)?.visibility = View.GONE
            it.findViewById<ConstraintLayout>(R.id.container)?.visibility = View.GONE
        }
    }

    /**
     * Only the spinner is hidden; content or error stays hidden until showFamilyOwnerInfo or
     * showError makes one visible.
     */
    override fun hideLoading() {
        view?.run {
            findViewById<RelativeLayout>(R.id.loading)?.visibility = View.GONE
        }
    }

    override fun showError() {
        view?.run {
            findViewById<View>(R.id.feedback_scene)?.visibility = View.VISIBLE
        }
    }

    override fun showFamilyOwnerInfo(owner: FamilyOwner) {
        view?.run {
            findViewById<ConstraintLayout>(R.id.container)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.subtitle_email)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.title_name)?.text = owner.name
            // The subtitle shows a fixed owner label string, not the owner's email.
            findViewById<AppCompatTextView>(R.id.subtitle_email)?.text = getString(R.string.family_member_management_owner_family)
            findViewById<UserAvatarImageView>(R.id.device_type_icon)?.apply {
                setImageUrl(owner.picture.toString())
                setText(owner.name)
            }
        }
    }

    override fun setupFamilyProductsLink(ownerName: String, products: List<FamilyProductListItem>) {
        view?.run {
            // The listener captures ownerName and products as passed, so a later call replaces it
            // with fresh data.
            findViewById<TextView>(R.id.products_link)?.setOnClickListener {
                presenter?.publishHitEventFamilyMemberShowProducts()
                navigateToFamilyProducts(ownerName, products)
            }
        }
    }

    override fun setupFamilyMemberLeaveButton(familyMemberLeaveInfo: FamilyMemberLeaveInfo) {
        view?.run {
            findViewById<BottomAction>(R.id.bottom_action)?.run {
                // Publishes the analytics hit before navigating, so the event is sent even though
                // the screen is then left.
                setPrimaryActionOnClickListener {
                    presenter?.publishHitEventFamilyMemberLeaveFamily()
                    navigationToFamilyMemberLeave(familyMemberLeaveInfo)
                }
            }
        }
    }

    private fun navigateToFamilyProducts(
        ownerName: String,
        products: List<FamilyProductListItem>
    ) {
        // The list is copied into an ArrayList because the Bundle API takes only that type; the
        // keys must match those read by the products screen.
        val arguments = Bundle().apply {
            putParcelableArrayList("familyProductsExtra", ArrayList(products))
            putString("familyOwnerNameExtra", ownerName)
        }
        findNavController().navigate(
            R.id.action_fragment_family_management_to_fragment_family_member_products,
            arguments
        )
    }

    /**
     * Resolved once, on first use, from the account management nav host rather than from this
     * fragment's own navigation controller.
     */
    private val navController by lazy {
        fragmentManager?.findFragmentById(R.id.account_management_nav_host_fragment)!!.findNavController()
    }

    private fun navigationToFamilyMemberLeave(familyMemberLeaveInfo: FamilyMemberLeaveInfo) {
        val args = Bundle()
        // The leave screen reads the member info under this key.
        args.putParcelable("familyLeaveMemberValidation", familyMemberLeaveInfo)
        navController.navigate(R.id.action_fragment_family_member_management_to_family_member_leave_fragment, args)
    }

    private fun setupHeader(
        parent: View,
        arguments: Bundle
    ) {
        // The scope is set even when the user argument is missing, so the avatar is ready either
        // way.
        parent.findViewById<UserAvatarImageView>(R.id.profile_image).apply {
            setScope(viewLifecycleOwner.lifecycleScope)
            arguments.getParcelable<GloboIDUser>("globoIdUserExtra")?.let { globoIDUser ->
                populateUserData(parent, globoIDUser)
            }
        }
    }

    private fun populateUserData(parent: View, globoIDUser: GloboIDUser) {
        // The name is used both as the header text and as the avatar's text.
        parent.findViewById<AppCompatTextView>(R.id.user_name).text = globoIDUser.fullName
        parent.findViewById<UserAvatarImageView>(R.id.profile_image).apply {
            setImageUrl(globoIDUser.photoURL.toString())
            setText(globoIDUser.fullName)
        }
    }

    private fun setupFeedbackMessage(parent: View) {
        // When the fragment is not attached to a context, the error scene keeps its layout
        // defaults.
        context?.let { context ->
            parent.findViewById<ImageView>(R.id.feedback_scene_icon).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_feedback_error
                )
            )
            parent.findViewById<AppCompatTextView>(R.id.feedback_scene_title).text =
                getString(R.string.account_management_sessions_feedback_error_title)
            parent.findViewById<AppCompatTextView>(R.id.feedback_scene_message).text =
                getString(R.string.account_management_sessions_feedback_error_message)
            parent.findViewById<AppCompatButton>(R.id.feedback_scene_action).apply {
                // The retry action is made visible here because the feedback layout may hide it.
                visibility = View.VISIBLE
                text = getString(R.string.feedback_message_retry_label)
                // Retry restarts the loading flow
                setOnClickListener { onStart() }
            }
            parent.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).apply {
                visibility = View.VISIBLE
                text = getString(R.string.feedback_message_cancel_label)
                // Dismissing the error simply goes back, leaving this screen.
                setOnClickListener { activity?.onBackPressed() }
            }
        }
    }
}
