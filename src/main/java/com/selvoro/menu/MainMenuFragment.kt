/*
 * Hosts the main menu screen. It inflates a header and a list container, then adds a child
 * MenuFragment that draws the list and reports item clicks back through MenuUiEvents. A remote
 * config flag picks one of two headers: a search header with back and search buttons, or an avatar
 * header with settings and login buttons. The view model's LiveData drives the avatar header's
 * logged-in state. Leaving the screen goes through the three callbacks stored by newInstance or
 * through the view model. Screen time and screen view tracking are registered at construction, and
 * view tracking is gated on the view model's first-level flag.
 */
package com.selvoro.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.core.BaseFragment
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.utils.setupStatusBarTo35OrGreaterOnFragment
import com.selvoro.menu.databinding.MainMenuFragmentLayoutBinding
import com.selvoro.menu.domain.model.InjectMenuItem
import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.domain.model.MenuItemPosition
import com.selvoro.menu.presentation.ui.MenuFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainMenuFragment : BaseFragment(), MenuUiEvents {

    /**
     * Each instance keeps the callbacks its newInstance call gave it. They default to no-ops, so a
     * fragment the system recreates, which no newInstance call reaches, does nothing on these
     * clicks instead of calling into the activity it was made for.
     */
    private var onGoToSettings: () -> Unit = {}
    private var onOpenTeamsGrid: (String) -> Unit = {}
    private var startFeedAction = { _: Entity -> }

    companion object {

        /**
         * Builds the fragment and stores the three callbacks on it; a fragment made with the plain
         * constructor keeps the no-op defaults.
         */
        fun newInstance(
            onGoToSettings: () -> Unit,
            onOpenTeamsGrid: (String) -> Unit,
            startFeedAction: (Entity) -> Unit
        ): MainMenuFragment {
            val fragment = MainMenuFragment()
            fragment.onGoToSettings = onGoToSettings
            fragment.onOpenTeamsGrid = onOpenTeamsGrid
            fragment.startFeedAction = startFeedAction
            return fragment
        }

        /**
         * Target of the table item that menuPrd injects at the LAST position.
         */
        private const val AZ_TABLES_URL = "http://sports.example/futebol/campeonato/"
        private const val ANALYTICS_MENU = "menu"
        private const val ANALYTICS_CLICK_SETTINGS = "click-settings"
        private const val ANALYTICS_CLICK_GLOBOID = "click-globoid"
        private const val ANALYTICS_LOGIN_LABEL = "login"
        /**
         * Remote config key read twice in onViewCreated: once to pick the header view id passed to
         * MenuFragment, and once to choose which header is shown and wired.
         */
        private const val ENABLE_VIDEOS_TAB_KEY = "enable_videos_tab"
    }

    /**
     * Runs at construction, before any view exists; trackingEnabledPredicate reads the view model only
     * when the tracker calls the lambda.
     */
    init {
        val screenNameTag = ScreenNameTag.Menu()
        setupTimeTracking(
            ScreenTimeTracker(
                screenNameTag
            )
        )

        setupViewTracking(
            ScreenViewTracker(
                screenNameTag = screenNameTag,
                extras = bundleOf(
                    "screen_name" to "menu",
                    "content_type_internal" to "menu",
                    "path_editoria" to ""
                ),
                trackingEnabledPredicate = { viewModel.isFirstLevelMenu }
            )
        )
    }

    /**
     * Assigned in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    private lateinit var binding: MainMenuFragmentLayoutBinding
    /**
     * Koin view model delegate, resolved on first access, which may be the tracking predicate or a
     * view callback.
     */
    private val viewModel: MenuViewModel by viewModel()

    val googleTagManager: GoogleTagManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated and its root handed to BaseFragment through setLayout before
        // super.onCreateView builds the view returned here.
        binding = MainMenuFragmentLayoutBinding.inflate(inflater, container, false)
        setLayout(binding.root)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        dismissLoading()
        bindLiveData()
        view.setupStatusBarTo35OrGreaterOnFragment()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the flag true, the search header's id goes to MenuFragment and the search header is
        // shown; with it false, the avatar header is used for both.
        val menuViewId: Int = if (RemoteConfigHolder.getBoolean(ENABLE_VIDEOS_TAB_KEY)) {
            binding.menuSearchHeader.searchFakeHeaderView.id
        } else {
            binding.menuAvatarHeader.menuHeaderView.id
        }

        // MenuFragment gets this fragment as its click listener, the container id, the chosen
        // header id and the injected items.
        val menuFragment =
            MenuFragment.newInstance(this, binding.mainMenuListContainer.id, menuViewId, menuPrd())
        childFragmentManager.beginTransaction().add(binding.mainMenuListContainer.id, menuFragment).commit()

        if (RemoteConfigHolder.getBoolean(ENABLE_VIDEOS_TAB_KEY)) {
            binding.menuSearchHeader.root.visibility = View.VISIBLE

            binding.menuSearchHeader.searchFakeHeaderArrowImg.setOnClickListener {
                // The back arrow defers to the activity's back handling instead of popping
                // anything here.
                requireActivity().onBackPressed()
            }

            binding.menuSearchHeader.searchFakeBtnContainer.setOnClickListener {
                viewModel.navigateToSearch()
            }

        } else {

            binding.menuAvatarHeader.root.visibility = View.VISIBLE

            binding.menuAvatarHeader.menuHeaderConfigBtn.setOnClickListener {
                trackMenuClickEvent(ANALYTICS_CLICK_SETTINGS, "")
                onGoToSettings()
            }
            binding.menuAvatarHeader.menuHeaderLoginBtn.setOnClickListener {
                trackMenuClickEvent(ANALYTICS_CLICK_GLOBOID, ANALYTICS_LOGIN_LABEL)
                globoIdLogin()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads login data each time the screen resumes, so the header matches the current login
        // state.
        viewModel.showLoginData()
    }

    /**
     * Clears funnel data, then starts the login flow if a context is attached. On success the
     * header data is reloaded before onLogin runs; a cancel does nothing; an error shows a long
     * toast.
     */
    private fun globoIdLogin() {
        viewModel.deleteFunnelCD()
        context?.also { context ->
            GloboIdManager.login(context, object : GloboIdUserCallback {
                override fun onSuccess(user: GloboIdUser?) {
                    viewModel.showLoginData()
                    viewModel.onLogin()
                }

                override fun onCancel() {
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(context, context.getString(R.string.globoid_login_error_message), Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    private fun bindLiveData() {
        // The user observer always writes to the avatar header, even when the search header is the
        // visible one.
        viewModel.loggedLv().observe(viewLifecycleOwner) { user ->
            binding.menuAvatarHeader.apply {
                // A non-null user shows the complete and logged groups, hides the login group, and
                // shows the name and photo, with ic_account as placeholder. A null user shows the
                // login group, hides the logged group and resets the image to ic_account.
                if (user != null) {
                    headerGroupComplete.visible()
                    headerGroupLogin.gone()
                    headerGroupLogged.visible()
                    menuHeaderUserNameTxt.text = user.name
                    menuHeaderProfileImg.renderPng(url = user.photoURL, placeHolderId = com.selvoro.core.R.drawable.ic_account)
                } else {
                    headerGroupComplete.visible()
                    headerGroupLogin.visible()
                    headerGroupLogged.gone()
                    menuHeaderProfileImg.setImageResource(com.selvoro.core.R.drawable.ic_account)
                }
            }
        }

        // Every emission opens the teams grid titled with the localized teams string; the emitted
        // value is ignored.
        viewModel.openTeamsGridLv().observe(viewLifecycleOwner) {
            onOpenTeamsGrid(getString(R.string.menu_teams))
        }
    }

    override fun onMenuItemClickListener(url: String) {
        // The entity is built from the url up front. navigateTo receives the url and a lambda that
        // passes this entity to startFeedAction, and navigateTo decides whether and when that
        // lambda runs.
        val entity = Entity.createEntityForFeedNavigationAction(url)
        viewModel.navigateTo(url) {
            startFeedAction(entity)
        }
    }

    private fun menuDebug(): ArrayList<InjectMenuItem> {
        return arrayListOf(
            InjectMenuItem(MenuItem(getString(R.string.menu_teams), "TEAMS_GRID_URL"), atPosition = MenuItemPosition.FIRST),
            InjectMenuItem(
                ConfrontMenuUtils().getConfrontMenuItem(resources),
                atPosition = MenuItemPosition.FIRST
            ),
            InjectMenuItem(
                MenuItem(getString(R.string.menu_az_table), AZ_TABLES_URL),
                getString(R.string.menu_table_title),
                MenuItemPosition.LAST
            )
        )
    }

    /**
     * Items injected into MenuFragment's list: the teams entry at FIRST, and the table link with
     * its section title at LAST.
     */
    private fun menuPrd(): ArrayList<InjectMenuItem> {
        return arrayListOf(
            InjectMenuItem(MenuItem(getString(R.string.menu_teams), "TEAMS_GRID_URL"), atPosition = MenuItemPosition.FIRST),
            InjectMenuItem(
                MenuItem(getString(R.string.menu_az_table), AZ_TABLES_URL),
                getString(R.string.menu_table_title),
                MenuItemPosition.LAST
            )
        )
    }

    /**
     * Sends a menu click event to analytics, using "menu" as both category and screen name.
     */
    private fun trackMenuClickEvent(action: String, label: String) {
        com.dortavik.analytics.AnalyticsProvider.trackEvent(
            category = ANALYTICS_MENU,
            screenName = ANALYTICS_MENU,
            action = action,
            label = label
        )
    }
}
