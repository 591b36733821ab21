/*
 * Shows the account management home screen: a header with the user's name, email and avatar, a
 * menu of account options, and loading and error states driven by a presenter. The presenter is
 * built in onCreate. onCreateView reads the required user from the arguments, builds every menu
 * item and then launches presenter start in the view's lifecycle scope. The presenter calls back
 * through HomeContracts.View to show or hide loading, hide menu entries, show the error scene or
 * jump straight to a family management screen. The menu list is attached and revealed only by
 * showMenu, which every hide call except hideFamilyMenu ends with.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.view.components.UserAvatarImageView
import com.selvoro.globoid.connect.mobile.accountManagement.AccountManagementBaseFragment
import com.selvoro.globoid.connect.mobile.accountManagement.di.HomeContainer
import com.selvoro.globoid.connect.mobile.accountManagement.home.menu.MenuAdapter
import com.selvoro.globoid.connect.mobile.accountManagement.home.menu.MenuItem
import com.selvoro.globoid.connect.mobile.accountManagement.home.menu.MenuItemKey
import kotlinx.coroutines.launch

internal class HomeFragment : AccountManagementBaseFragment(),
    HomeContracts.View {

    /**
     * Assigned in onCreate and nullable, so every use goes through a safe call and silently does
     * nothing if it is unset.
     */
    override var presenter: HomeContracts.Presenter? = null

    /**
     * Set only by createMenuOptions, so the hide callbacks that use it need onCreateView to have
     * found a user in the arguments first.
     */
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var menuOptions: List<MenuItem>

    /**
     * Resolved on first use, which is a menu click or a navigateTo call, not at creation; either
     * non-null assertion throws if the fragment manager or the nav host fragment is missing at
     * that moment.
     */
    private val navController: NavController by lazy {
        val navHostFragment: Fragment = fragmentManager!!
            .findFragmentById(R.id.account_management_nav_host_fragment)!!
        return@lazy navHostFragment.findNavController()
    }

    /**
     * Read from the arguments during setup and passed again to presenter start when the user taps
     * retry.
     */
    var shouldNavigateToFamilyManagement = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A new presenter is built for each fragment instance; requireActivity throws if the
        // fragment is not attached to an activity.
        presenter = HomeContainer(this, requireActivity()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Gives the avatar the view lifecycle scope, so its coroutine work ends when this view is
        // destroyed rather than the fragment.
        with(view.findViewById<UserAvatarImageView>(R.id.profile_image)) {
            setScope(viewLifecycleOwner.lifecycleScope)
        }

        setupToolbar(view, R.drawable.ic_close)

        // Fills the error scene's texts and buttons now; the scene stays hidden until showError
        // makes it visible.
        setupFeedbackMessage(view)
        // With no arguments at all, setup is skipped and the presenter never starts; arguments
        // without the user extra throw instead.
        arguments?.let { args ->
            val globoIdUser =
                args.getParcelable<GloboIDUser>("globoIdUserExtra")
            globoIdUser?.let { user ->
                setupAccountManagementHomeView(args, view, user)
            } ?: run {
                throw IllegalArgumentException("The GloboIdUser is a mandatory parameter.")
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the foreground sends another screen view event.
        presenter?.publishScreenViewEvent()
    }

    private fun setupAccountManagementHomeView(
        args: Bundle,
        view: View,
        user: GloboIDUser
    ) {
        // Defaults to false when the key is absent.
        shouldNavigateToFamilyManagement =
            args.getBoolean("navigateToFamilyManagementDirectly", false)
        createMenuOptions(args)
        populateHeaderUserData(view, user)
        // Starts the presenter in a coroutine tied to the view lifecycle, so it is cancelled if
        // the view is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.start(shouldNavigateToFamilyManagement)
        }
    }

    /**
     * Builds all six options up front; the presenter later hides the ones that do not apply. Each
     * click navigates with the same arguments bundle, so every destination receives the user extra
     * and the direct-navigation flag.
     */
    private fun createMenuOptions(args: Bundle) {
        val updatePasswordOption = MenuItem(
            id = MenuItemKey.CHANGE_PASSWORD,
            icon = R.drawable.ic_update_password,
            title = getString(R.string.account_management_menu_update_password_title),
            subtitle = getString(R.string.account_management_menu_update_password_subtitle),
            onClickCallback = {
                navController.navigate(
                    R.id.action_fragment_home_to_fragment_change_password,
                    args
                )
            }
        )
        // Shares its icon and title with the family member option and differs only in subtitle and
        // destination; the presenter hides one or both of them.
        val familyOwnerOption = MenuItem(
            id = MenuItemKey.FAMILY_OWNER,
            icon = R.drawable.ic_family,
            title = getString(R.string.account_management_menu_family_title),
            subtitle = getString(R.string.account_management_menu_family_owner_subtitle),
            onClickCallback = {
                navController.navigate(
                    R.id.action_fragment_home_to_fragment_family_management,
                    args
                )
            }
        )
        val familyMemberOption = MenuItem(
            id = MenuItemKey.FAMILY_MEMBER,
            icon = R.drawable.ic_family,
            title = getString(R.string.account_management_menu_family_title),
            subtitle = getString(R.string.account_management_menu_family_member_subtitle),
            onClickCallback = {
                navController.navigate(
                    R.id.action_fragment_home_to_family_member_management_fragment,
                    args
                )
            }
        )
        val associatedAccountsOption = MenuItem(
            id = MenuItemKey.ASSOCIATED_ACCOUNTS,
            icon = R.drawable.ic_associated_accounts,
            title = getString(R.string.account_management_menu_associated_accounts_title),
            subtitle = getString(R.string.account_management_menu_associated_accounts_subtitle),
            onClickCallback = {
                navController.navigate(
                    R.id.action_fragment_home_to_associated_accounts,
                    args
                )
            }
        )
        val associatedProvidersOption = MenuItem(
            id = MenuItemKey.ASSOCIATED_PROVIDERS,
            icon = R.drawable.ic_associated_providers,
            title = getString(R.string.account_management_menu_associated_operators_title),
            subtitle = getString(R.string.account_management_menu_associated_operators_subtitle),
            onClickCallback = {
                navController.navigate(
                    R.id.action_fragment_home_to_associated_providers,
                    args
                )
            }
        )
        val sessionsOption = MenuItem(
            id = MenuItemKey.SESSIONS,
            icon = R.drawable.ic_sessions,
            title = getString(R.string.account_management_menu_sessions_title),
            subtitle = getString(R.string.account_management_menu_sessions_subtitle),
            onClickCallback = {
                navController.navigate(
                    R.id.action_fragment_home_to_sessions,
                    args
                )
            }
        )
        // List order is the order the items appear in the menu.
        menuOptions = listOf(
            updatePasswordOption,
            familyOwnerOption,
            familyMemberOption,
            associatedAccountsOption,
            associatedProvidersOption,
            sessionsOption
        )
        menuAdapter = MenuAdapter(menuOptions)
    }

    private fun populateHeaderUserData(view: View, user: GloboIDUser) {
        view.findViewById<AppCompatTextView>(R.id.user_name).text = user.fullName
        // A missing email leaves the text view with null text.
        view.findViewById<AppCompatTextView>(R.id.email).text = user.email?.email
        // The avatar gets both the photo URL and the full name.
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setImageUrl(
            user.photoURL.toString()
        )
        view.findViewById<UserAvatarImageView>(R.id.profile_image).setText(user.fullName)
    }

    /**
     * Reveals the content and attaches the adapter with a fresh layout manager; several hide calls
     * in a row repeat this assignment each time.
     */
    private fun showMenu() {
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = VISIBLE
        view?.findViewById<RecyclerView>(R.id.menu)?.apply {
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    /**
     * Only hides the loader; the content container stays hidden from showLoading until showMenu
     * makes it visible.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = GONE
    }

    /**
     * Hides the content while loading so the menu and the loader never show together.
     */
    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.visibility = VISIBLE
        view?.findViewById<NestedScrollView>(R.id.container)?.visibility = GONE
    }

    override fun hideFamilyMemberMenu() {
        menuAdapter.find(MenuItemKey.FAMILY_MEMBER)?.hide()
        showMenu()
    }

    override fun hideFamilyOwnerMenu() {
        menuAdapter.find(MenuItemKey.FAMILY_OWNER)?.hide()
        showMenu()
    }

    /**
     * Unlike the other hide calls it does not call showMenu, so the container's visibility is left
     * as it was.
     */
    override fun hideFamilyMenu() {
        menuAdapter.find(MenuItemKey.FAMILY_OWNER)?.hide()
        menuAdapter.find(MenuItemKey.FAMILY_MEMBER)?.hide()
    }

    override fun hideAssociatedProvidersMenu() {
        menuAdapter.find(MenuItemKey.ASSOCIATED_PROVIDERS)?.hide()
        showMenu()
    }

    /**
     * Only reveals the error scene; the loader's visibility is not changed here.
     */
    override fun showError() {
        view?.findViewById<View>(R.id.feedback_scene)?.visibility = VISIBLE
    }

    /**
     * If the fragment has no context, nothing in the error scene is configured.
     */
    private fun setupFeedbackMessage(view: View) {
        context?.let { context ->
            view.findViewById<ImageView>(R.id.feedback_scene_icon)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feedback_error))
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_title)
                .text = getString(R.string.account_management_sessions_feedback_error_title)
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_message)
                .text = getString(R.string.account_management_sessions_feedback_error_message)
            view.findViewById<AppCompatButton>(R.id.feedback_scene_action).apply {
                visibility = VISIBLE
                text = getString(R.string.feedback_message_retry_label)
                // Retry hides the error scene and restarts the presenter with the same
                // direct-navigation flag used at first setup.
                setOnClickListener {
                    view.findViewById<View>(R.id.feedback_scene)?.visibility = GONE
                    viewLifecycleOwner.lifecycleScope.launch {
                        presenter?.start(shouldNavigateToFamilyManagement)
                    }
                }
            }
            view.findViewById<AppCompatTextView>(R.id.feedback_scene_dismiss).apply {
                visibility = VISIBLE
                text = getString(R.string.feedback_message_cancel_label)
                setOnClickListener {
                    // Dismiss leaves the screen through the activity's back handling.
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * Pops up to and including the home destination, so home is removed from the back stack and
     * back from the member screen does not return here; single-top avoids stacking a duplicate.
     * Nothing happens when the arguments are null.
     */
    override fun navigateToFamilyMemberManagement() {
        arguments?.let {
            navController.navigate(
                R.id.action_fragment_home_to_family_member_management_fragment,
                it,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.fragment_home, true)
                    .build(),
            )
        }
    }

    /**
     * Same back stack handling as the member route, leading to the owner management screen.
     */
    override fun navigateToFamilyOwnerManagement() {
        arguments?.let {
            navController.navigate(
                R.id.action_fragment_home_to_fragment_family_management,
                it,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.fragment_home, true)
                    .build(),
            )
        }
    }
}
