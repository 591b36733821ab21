/*
 * Runs the home screen, which holds a feed container, a bottom navigation bar, a Compose toolbar,
 * a team header and a carousel; which of these are visible depends on the current ToolbarState.
 * onCreate builds the binding, tooltips, toolbar, home feed and bottom navigation, then may ask
 * for notification permission. Screen changes go through the injected MainNavigation, which calls
 * back into setupToolbar to switch the header. Shared state lives in toolbarCurState, the Compose
 * state holders the toolbar reads, and HomeViewModel LiveData. Intent extras are applied on every
 * resume and on new intents, and feed callbacks drive post clicks, A/B impressions and the
 * scroll-triggered touchpoint banner.
 */
package com.selvoro.home

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import com.chartbeat.androidsdk.Tracker
import com.selvoro.ab.Ab
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.baseviews.BaseFeedActivity
import com.selvoro.baseviews.MainNavigation
import com.selvoro.baseviews.ToolbarState
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.baseviews.utils.WelredorUtils
import com.selvoro.compose.ui.components.GeToolbar
import com.selvoro.compose.ui.components.tooltip.BalloonOverlayShape
import com.selvoro.compose.ui.components.tooltip.BalloonPosition
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.compose.ui.theme.Green
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.home.databinding.ActivityHomeBinding
import com.selvoro.home.utils.HomeTracking
import com.selvoro.nativesdk.LGPDBanner
import com.selvoro.navigation.Navigator
import com.selvoro.search.SearchActivity
import com.selvoro.settings.SettingsActivity
import com.selvoro.touchpoint.TouchPointBanner
import com.selvoro.touchpoint.TouchPointUiEvents
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.dortavik.analytics.AnalyticsProvider
import com.dortavik.commercial.Commercial
import com.dortavik.commercial.ads.utils.CommercialUtils
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostRecommendedObjectDomain
import com.dortavik.feedcore.domain.model.StyledDomain
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Registered as the app update listener between onResume and onPause, and as the feed's
 * FeedUiEvents sink for clicks, views, styles, errors and scrolls.
 */
class HomeActivity : BaseFeedActivity(), InstallStateUpdatedListener, FeedUiEvents {

    internal lateinit var binding: ActivityHomeBinding

    /**
     * Set in onCreate from the "EXTRA_NAV_ID" extra, or to the home item when there are no extras,
     * and applied to the bottom bar on every onResume.
     */
    var bottomNavIdSelected: Int? = null
    private var hasOptionsMenu: Boolean = false
    /**
     * Read once when the activity is constructed. Later calls to setPersonalizationTooltipToDone
     * do not change it for this instance.
     */
    private var shouldShowPersonalizationTooltip: Boolean = sharedPreferences.shouldPersonalizationShowTooltip()
    /**
     * Both filled by getAlternativeType just before an impression is sent, so they always describe
     * the last recommended post seen at the tracked position.
     */
    private var impressionExperimentId = ""
    private var testId = ""

    internal val mainViewModel: HomeViewModel by viewModel()
    /**
     * The last state passed to setupToolbar. canGoBack uses it to restore the toolbar, and
     * getStyles uses it to skip team styling on the home feed.
     */
    private var toolbarCurState: ToolbarState = ToolbarState.HOME_FEED

    /**
     * Used when a team feed is opened from the carousel: that toolbar state adds a back button
     * that restarts the home feed. A null color falls back to the default color string.
     */
    override val onSetupToolbarMyTeamClickedFromCarousel: (String?) -> Unit = { editorialColor: String? ->
        setupToolbar(ToolbarState.MY_TEAM_FEED_CAROUSEL)
        mainViewModel.setEditorialColor(editorialColor ?: "#06AA48")
    }

    /**
     * Same as the carousel variant, but the team feed toolbar has no back button.
     */
    override val onSetupToolbarMyTeam: (String?) -> Unit = { editorialColor: String? ->
        setupToolbar(ToolbarState.MY_TEAM_FEED)
        mainViewModel.setEditorialColor(editorialColor ?: "#06AA48")
    }

    /**
     * Resolved on first access, with both toolbar callbacks passed as parameters, so navigation
     * can switch the toolbar when it opens a team feed.
     */
    override val mainNavigation: MainNavigation by inject {
        parametersOf(
            onSetupToolbarMyTeam,
            onSetupToolbarMyTeamClickedFromCarousel
        )
    }

    /**
     * Created on first use, which is the first onResume that registers the listener.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Read once; on the home feed it picks cupTheme when true and tenantTheme otherwise.
     */
    private var isCup = sharedPreferences.getStyleWorldCup()

    /**
     * These holders feed the Compose toolbar. setupToolbarComposed replaces them with the
     * instances it remembers, so any write made after that recomposes the toolbar.
     */
    private var showTooltipLogin = mutableStateOf(false)
    private var showBulletLogin = mutableStateOf(true)
    private var userPhotoUrlLogin = mutableStateOf<String?>(null)
    // Starts from the stored flag, so a tooltip already marked done is not offered again.
    var showTooltipPersonalization = mutableStateOf(shouldShowPersonalizationTooltip)

    /**
     * Given to MainNavigation.showProgress so the classic toolbar is cleared and hidden while a
     * team feed loads.
     */
    private val hideToolbar: () -> Unit =
        {
            appToolbar.resetToolbar()
            appToolbar.hideToolbar()
        }
    /**
     * Computed once, on first use by setupCarouselHomeFeed. startHomeFeed instead calls
     * shouldShowPersonalization() again on every call.
     */
    private val enableCarousel by lazy { shouldShowPersonalization() }

    val homeTracking: HomeTracking by inject()

    override val layoutFragment: Int
        get() = R.id.react_native_container

    /**
     * Called at most once per view model, from onVerticalScroll. The consent banner is always
     * brought to the front. The touchpoint loads only when the remote flag is on and consent is
     * given; otherwise nothing loads and no retry follows, because the view model flag is already
     * set.
     */
    private fun loadTouchPoint() {
        val lgpdBanner = findViewById<LGPDBanner>(R.id.LGPDBanner)
        lgpdBanner.bringToFront()
        val rnContainer = findViewById<FrameLayout>(layoutFragment)
        val touchpointBanner = findViewById<TouchPointBanner>(R.id.touchpoint_banner_home)

        if (RemoteConfigHolder.isActive("enable_touchpoint") && lgpdBanner.hasConsent()) {
            touchpointBanner.apply {
                screenName = SCREEN_NAME
                commercial =
                    Commercial(
                        CommercialUtils.commercialCustomTargeting,
                        CommercialUtils.naveggSegments
                    )
                adUnit = TOUCHPOINT_AD_UNIT
                // Keeps the feed container clear of the banner while it is on screen
                events = object : TouchPointUiEvents {
                    override fun onShow() {
                        // Bottom padding equals the banner's height at the moment it shows, so the
                        // last feed items can still scroll above it.
                        rnContainer.setPadding(0, 0, 0, height)
                    }

                    override fun onHide() {
                        rnContainer.setPadding(0, 0, 0, 0)
                    }
                }
                load()
            }
        }
    }

    /**
     * The binding must be inflated and set as content first, because the tooltip, toolbar and feed
     * setup below all read binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        verifyUserType()
        setupToolbarComposed()
        startHomeFeed()

        // The view model observes this activity's lifecycle until onDestroy removes it.
        lifecycle.addObserver(mainViewModel)

        val extras = intent.extras
        bottomNavIdSelected = if (extras != null) extras.getInt("EXTRA_NAV_ID") else R.id.home
        binding.bottomNavigation.inflateMenu(R.menu.navigation)

        // Only on recreation from saved state: a one-shot observer selects the home item at the
        // next resume, then unregisters itself.
        savedInstanceState?.let {
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun updateBottomNavigation() {
                    binding.bottomNavigation.selectedItemId = R.id.home
                    lifecycle.removeObserver(this)
                }
            })
        }

        setupBottomNavigation()

        if (RemoteConfigHolder.isActive("enable_codex_theme")) {
            // Applied with force set to true, so the style's attributes override those already in
            // the theme.
            theme.applyStyle(com.selvoro.feed.R.style.Theme_Codex, true)
        }

        // The listener keeps the avatar and bullet in sync with sign-in changes, and the direct
        // call fills them with the current user right away.
        GloboIdManager.addOnUserChangedListener(::updateToolbarUserInfo)
        updateToolbarUserInfo()
        handleNotificationPermission()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return getNavbar(item)
    }

    /**
     * Both branches end in verifyToolTipType; the first run also marks the app as installed. This
     * runs in a coroutine because the view model checks can suspend.
     */
    private fun verifyUserType() {
        launch {
            if (!mainViewModel.isItAlreadyInstalled()) {
                mainViewModel.setToInstalled()
                verifyToolTipType()
            } else {
                verifyToolTipType()
            }
        }
    }

    /**
     * Signed-in users never get the login tooltip; they get the personalization tooltip only if it
     * was still pending. Signed-out users with a pending personalization tooltip get that one.
     * Everyone else goes through the login tooltip check.
     */
    private fun verifyToolTipType() {
        when {
            GloboIdManager.isUserLogged(this) -> {
                showTooltipLogin.value = false

                if (shouldShowPersonalizationTooltip) {
                    toolTipConfig(true)
                }
            }
            shouldShowPersonalizationTooltip -> {
                toolTipConfig(true)
            }
            else -> {
                showLoginToolTip()
            }
        }
    }

    /**
     * toolTipConfig(false) hides the personalization tooltip and marks it done, so a user who
     * reaches the login path never sees it afterwards.
     */
    private fun showLoginToolTip() {
        toolTipConfig(false)

        if (shouldShowLoginTooltip()) {
            showTooltipLogin.value = true
            mainViewModel.trackLoginToolTip()
        }
    }

    private fun toolTipConfig(shouldShow: Boolean) {
        showTooltipPersonalization.value = shouldShow
        sharedPreferences.setPersonalizationTooltipToDone()
    }

    fun updateToolbarUserInfo() {
        launch {
            userPhotoUrlLogin.value = GloboIdManager.getGloboIdUser(this@HomeActivity)?.photoURL
            showBulletLogin.value = !GloboIdManager.isUserLogged(this@HomeActivity)
        }
    }

    // Shown when never shown before, or fewer than 3 times and at least 5 days after the last time
    private fun shouldShowLoginTooltip(): Boolean {
        // Signed-in users return false at once, and the stored date and count are left untouched.
        val isTooltipLogin = !GloboIdManager.isUserLogged(this)
        if (isTooltipLogin) {
            val curCalendar = Calendar.getInstance()
            val tooltipLastDateShown = sharedPreferences.getLoginToolTipLastShownDate()
            val count = sharedPreferences.getLoginToolTipShownCount()

            val tooltipLastDateHasValue = tooltipLastDateShown != null
            val tooltipLastDateIsValid = tooltipLastDateShown?.let {
                val diff = curCalendar.timeInMillis - tooltipLastDateShown.timeInMillis
                val dayBetweenDates = TimeUnit.MILLISECONDS.toDays(diff)
                (count < 3 && dayBetweenDates >= 5)
            } ?: false

            // True when no date is stored or the date rule passes. A true result counts as a
            // showing: it stores today and bumps the count. For example, last shown 6 days ago
            // with count 2 gives true and count 3; after that count 3 always gives false. Last
            // shown 4 days ago gives false.
            return (!(tooltipLastDateHasValue && !tooltipLastDateIsValid)).also { isValid ->
                if (isValid) {
                    sharedPreferences.updateLoginToolTipLastShownDate()
                    sharedPreferences.updateLoginToolTipShownCount()
                }
            }
        }
        return false
    }

    /**
     * Called once from onCreate. It draws the Compose toolbar with the avatar, bullet, login
     * tooltip and an icon color taken from the view model.
     */
    private fun setupToolbarComposed() {
        setLightStatusBarAppearance(true)
        binding.toolbarComposed.setContent {
            val showBulletLogin = remember { this.showBulletLogin }
            val userPhotoUrlLogin = remember { this.userPhotoUrlLogin }
            val showTooltipLogin = remember { this.showTooltipLogin }

            // Repoints the activity's fields at the holders the toolbar reads, so later writes
            // from updateToolbarUserInfo and the tooltip logic recompose it. Each holder is
            // remembered from the existing field rather than created fresh.
            this.showBulletLogin = showBulletLogin
            this.userPhotoUrlLogin = userPhotoUrlLogin
            this.showTooltipLogin = showTooltipLogin

            // Every way out of the tooltip clears showTooltipLogin. Only the primary button goes
            // on to settings.
            val tooltipConfigLogin = GeTooltipConfig(
                showTooltip = showTooltipLogin,
                text = getString(R.string.tooltip_login_message),
                balloonPosition = BalloonPosition.BOTTOM,
                balloonOverlayShape = BalloonOverlayShape.CIRCLE(R.dimen.tooltip_overlay_circle_radius),
                btnPrimaryLabel = getString(R.string.tooltip_login_enter),
                btnPrimaryClick = {
                    showTooltipLogin.value = false
                    goToSettings()
                },
                btnSecondaryLabel = getString(R.string.tooltip_login_later),
                btnSecondaryClick = { showTooltipLogin.value = false },
                onOverlayClick = { showTooltipLogin.value = false }
            )

            // An empty color string falls back to the default string before parsing, and Green is
            // shown until the LiveData first emits. parseColor throws on a string it cannot parse.
            val editorialColor = mainViewModel.editorialColor.map {
                val colorString = it.ifEmpty {
                    "#06AA48"
                }
                Color(android.graphics.Color.parseColor(colorString))
            }.observeAsState(Green)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GeToolbar(
                    logoDrawableResId = R.drawable.ic_ge_logo_svg,
                    iconColor = editorialColor.value ?: Green,
                    profilePictureUrl = userPhotoUrlLogin,
                    showBullet = showBulletLogin,
                    tooltipConfig = tooltipConfigLogin,
                    onSearchButtonClick = { goToSearch() },
                    onUserButtonClick = { goToSettings() }
                )
            }
        }
    }

    /**
     * Sends the same tracking event and starts the same activity as the search item in
     * onOptionsItemSelected.
     */
    fun goToSearch() {
        AnalyticsProvider.trackEvent("", "busca", "header-button", "")
        startActivity(Intent(this, SearchActivity::class.java))
    }

    /**
     * Reached from both the avatar button and the login tooltip's primary button, and tracked as
     * an avatar click in both cases.
     */
    fun goToSettings() {
        googleTagManager.trackEventToAllServices(
            screenName = null,
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.HomeTopBarIconClick(),
            label = EventLabelTag.HomeTopBarAvatarLogin()
        )
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterListener in onPause, so updates are only heard while the activity
        // is in the foreground.
        appUpdateManager.registerListener(this)
        // Extras are read again on every resume. That is why verifyExtras removes the keys it acts
        // on, so the same action is not repeated.
        intent.extras?.also { verifyExtras(it) }
        bottomNavIdSelected?.let {
            binding.bottomNavigation.selectedItemId = it
        }

        // Reloads the carousel entities for the current user each time the screen comes back.
        refreshCarousselEntities()
    }

    /**
     * The page name defaults to "home"; the team feed passes the team's popular name. The view
     * title places pageName between fixed segments.
     */
    private fun verifyAndTrack(pageName: String = "home") {
        Tracker.trackView(baseContext, BASE_URL, "sportsnews.example - É esporte sempre | $pageName | app")
        WelredorUtils.trackWelredor(
            context = this,
            editoriaPath = "home"
        )
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        Tracker.userInteracted()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the page opened by verifyAndTrack's tracking, then undoes the listener and the
        // observer added in onCreate.
        app.analytics2.WelredorTracker.closePage()
        GloboIdManager.removeOnUserChangedListener(::updateToolbarUserInfo)
        lifecycle.removeObserver(mainViewModel)
    }

    override fun onPause() {
        super.onPause()
        // Both tooltips are hidden on pause. Nothing in this class shows them again on resume.
        appUpdateManager.unregisterListener(this)
        showTooltipPersonalization.value = false
        showTooltipLogin.value = false
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(intent)
        // Extras of the incoming intent are applied at once. verifyExtras removes keys from the
        // activity's current intent, not from newIntent.
        newIntent?.extras?.also { verifyExtras(it) }
    }

    /**
     * "FINAL_CONTENT_URI" and "OPEN_FRAGMENT" are used once and then removed.
     * "FRAGMENT_INITIAL_TAB" is copied onto the activity's intent for later readers. Unknown
     * fragment ids do nothing.
     */
    private fun verifyExtras(extras: Bundle) {
        extras.getString("FINAL_CONTENT_URI")?.let {
            intent.removeExtra("FINAL_CONTENT_URI")
            mainViewModel.onShowFinalUriContent(it)
        }

        extras.getString("FRAGMENT_INITIAL_TAB")?.let { initialTab ->
            intent.putExtra("FRAGMENT_INITIAL_TAB", initialTab)
        }

        extras.getParcelable<Navigator.FragmentId>("OPEN_FRAGMENT")?.let {
            intent.removeExtra("OPEN_FRAGMENT")

            when (it) {
                Navigator.FragmentId.HOME_FRAGMENT -> binding.bottomNavigation.selectedItemId = R.id.home
                Navigator.FragmentId.MY_TEAM_FRAGMENT -> binding.bottomNavigation.selectedItemId = R.id.shield
                // When the schedule item is already selected, the schedule is started directly
                // rather than by selecting that same item again.
                Navigator.FragmentId.SCHEDULE_FRAGMENT -> when (binding.bottomNavigation.selectedItemId) {
                    R.id.event -> startSchedule(layoutFragment)
                    else -> binding.bottomNavigation.selectedItemId = R.id.event
                }
                Navigator.FragmentId.TABLE_FRAGMENT -> binding.bottomNavigation.selectedItemId = R.id.table
                Navigator.FragmentId.MENU_FRAGMENT -> binding.bottomNavigation.selectedItemId = R.id.menu
                else -> {}
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        // Every attached fragment is passed to navigation together with the remote config.
        mainNavigation.onAttachFragment(fragment, firebaseRemoteConfig)
    }

    override fun onBackPressed() {
        // Navigation gets the first chance to handle back, for example to leave a nested screen
        // and restore the toolbar. Only when it declines does the default behavior run.
        if (canGoBack()) return

        super.onBackPressed()
    }

    override fun onHomeSelected(): Boolean {
        // The up button is handled the same way as back.
        if (canGoBack()) return true

        return super.onHomeSelected()
    }

    override fun anchorViewToSnackBar(): View? {
        return findViewById(R.id.bottom_navigation)
    }

    private fun canGoBack(): Boolean {
        // The current toolbar state and setupToolbar are passed so navigation can return the
        // header to the previous screen's configuration.
        return mainNavigation.canGoBack(supportFragmentManager, toolbarCurState, setupToolbar)
    }

    /**
     * Runs from onCreate and from the carousel team toolbar's back button. After navigation shows
     * the feed, the toolbar is set to HOME_FEED, which shows the carousel; then the carousel
     * content is set, the color is reset and the view is tracked.
     */
    override fun startHomeFeed() {
        refreshCarousselEntities()

        GloboIdManager.getGloboIdUser(this)
        mainViewModel.hasTeamSelected()

        mainNavigation.startHomeFeed(
            activity = this,
            fragmentManager = supportFragmentManager,
            setupToolbar = setupToolbar,
            firebaseRemoteConfig = firebaseRemoteConfig,
            refreshPreFeed = mainViewModel.refreshPreFeed,
            layoutFragment = layoutFragment,
            shouldShowPersonalization = shouldShowPersonalization(),
            isHomeLiveShowing = mainViewModel.isHomeLiveShowingUp()

        )
        setupToolbar(ToolbarState.HOME_FEED)
        setupCarouselHomeFeed()
        resetEditorialColor()
        verifyAndTrack()
    }

    override fun startMyTeam() {
        // With no saved team, the user is sent to the personalization flow to pick one.
        if (mainViewModel.getMyTeam() != null) {
            startMyTeamFeed()
        } else {
            startSelectMyTeam()
        }
        resetEditorialColor()
    }

    /**
     * An explicit team takes priority over the saved one. Tab loading starts for the team's URL
     * and a progress screen is shown until one of the two LiveData results arrives.
     */
    private fun startMyTeamFeed(
        team: Team? = null,
        navigateFromCarousel: Boolean = false,
    ) {
        val myTeam = team ?: mainViewModel.getMyTeam()
        if (myTeam != null) {
            mainViewModel.onSetupTabs(myTeam.url)
            mainNavigation.showProgress(
                supportFragmentManager,
                hideToolbar,
                setupToolbar
            )
            // Earlier observers are removed first, so repeated calls do not stack handlers for
            // older teams.
            mainViewModel.noTabsLiveData.removeObservers(this)
            mainViewModel.noTabsLiveData.observe(this) {
                val bottomNavSelectedId = binding.bottomNavigation.selectedItemId
                // A result that arrives after the user has left the team tab is ignored, unless
                // the feed was opened from the carousel.
                if (bottomNavSelectedId == R.id.shield || navigateFromCarousel) {
                    mainNavigation.startMyTeamFeed(
                        activity = this,
                        fragmentManager = supportFragmentManager,
                        myTeam = myTeam,
                        navigateFromCarousel = navigateFromCarousel,
                        setupToolbar = setupToolbar,
                        firebaseRemoteConfig = firebaseRemoteConfig,
                        layoutFragment = layoutFragment
                    )
                }
            }
            mainViewModel.tabsLiveData.removeObservers(this)
            // When tabs arrive, a tabbed team feed is shown; the noTabs branch above shows the
            // plain feed instead.
            mainViewModel.tabsLiveData.observe(this) { tabs ->
                val bottomNavSelectedId = binding.bottomNavigation.selectedItemId
                if (bottomNavSelectedId == R.id.shield || navigateFromCarousel) {
                    mainNavigation.startMyTeamWithTabs(
                        activity = this,
                        fragmentManager = supportFragmentManager,
                        setupToolbar = setupToolbar,
                        editorialTabs = tabs,
                        navigateFromCarousel = navigateFromCarousel,
                        layoutFragment = layoutFragment
                    )
                }
            }
        }
    }

    private fun startSelectMyTeam() {
        navigateTo("com.selvoro.personalization.ui.flow.PersonalizationFlowActivity")
    }

    /**
     * The compose toolbar and carousel are hidden before the web content opens. A null feed URL is
     * passed as an empty string.
     */
    fun startWebContentFromCarousel(entity: Entity) {
        binding.toolbarComposed.gone()
        binding.homeFeedCarousel.gone()

        mainNavigation.startWebContentFromCarousel(
            context = this,
            fragmentManager = supportFragmentManager,
            setupToolbar = setupToolbar,
            layoutFragment = layoutFragment,
            url = entity.feedUrl.orEmpty()
        )
    }

    override fun setupBottomNavigation() {
        binding.bottomNavigation.apply {
            setOnNavigationItemSelectedListener(this@HomeActivity)
            // Tapping the selected item again scrolls a feed to the top or reloads the event or
            // table web view. The menu item does nothing.
            setOnNavigationItemReselectedListener {
                when (it.itemId) {
                    R.id.home -> mainNavigation.scrollUpRecyclerViewHomeFeed()
                    R.id.shield -> mainNavigation.scrollUpRecyclerViewMyTeamFeed()
                    R.id.event -> mainNavigation.reloadWebviewFragment("event")
                    R.id.table -> mainNavigation.reloadWebviewFragment("table")
                    R.id.menu -> {}
                }
            }
        }
    }

    /**
     * The classic toolbar is reset before each configuration. States not listed only get that
     * reset, and title is used only by MENU_ITEM and TEAMS_GRID.
     */
    override fun setupToolbar(toolbarState: ToolbarState, title: String?) {
        toolbarCurState = toolbarState
        appToolbar.resetToolbar()
        when (toolbarState) {
            ToolbarState.HOME_FEED -> homeFeedToolbarConfig()
            ToolbarState.SELECT_MY_TEAM -> myTeamSelectionSetupToolbarConfig()
            ToolbarState.MY_TEAM_FEED -> myTeamFeedToolbarConfig()
            ToolbarState.MY_TEAM_FEED_CAROUSEL -> myTeamFeedToolbarConfig(
                true,
                onBackButtonClick = { startHomeFeed() }
            )
            ToolbarState.WATCH -> watchToolbarConfig()
            ToolbarState.SCHEDULE -> scheduleToolbarConfig()
            ToolbarState.TABLES -> tablesToolbarConfig()
            ToolbarState.MENU -> menuToolbarConfig()
            ToolbarState.MENU_ITEM -> subMenuToolbarConfig(title)
            ToolbarState.TEAMS_GRID -> teamsGridToolbarConfig(title)
            else -> {}
        }
    }

    /**
     * The title is shown only when it is not null.
     */
    private fun teamsGridToolbarConfig(title: String?) {
        appToolbar.showToolbarLeftButton()
        title?.let { appToolbar.showToolbarTitle(title) }
    }

    /**
     * This is the only configuration that shows the carousel. It also shows the compose toolbar
     * and hides the team header.
     */
    private fun homeFeedToolbarConfig() {
        appToolbar.hideToolbar()
        binding.apply {
            toolbarComposed.visible()
            entityHeader.gone()
            homeFeedCarousel.visible()
        }
        hasOptionsMenu = true
        if (isCup) cupTheme() else tenantTheme()
    }

    private fun myTeamSelectionSetupToolbarConfig() {
        setLightStatusBarAppearance(true)
        appToolbar.hideToolbar()
        binding.apply {
            toolbarComposed.gone()
            entityHeader.gone()
            homeFeedCarousel.gone()
        }
    }

    /**
     * The team header is built only when a team is saved; otherwise it is hidden. Its color string
     * is parsed with no empty fallback and starts as white.
     */
    private fun myTeamFeedToolbarConfig(
        showBackButton: Boolean = false,
        onBackButtonClick: () -> Unit = {}
    ) {
        setLightStatusBarAppearance(true)
        hasOptionsMenu = false
        appToolbar.hideToolbar()

        binding.apply {
            toolbarComposed.visible()
            homeFeedCarousel.gone()
        }

        mainViewModel.getMyTeam()?.let {
            binding.entityHeader.setContent {
                val editorialColor = mainViewModel.editorialColor.map { color ->
                    Color(android.graphics.Color.parseColor(color))
                }.observeAsState(Color.White)
                // The header expands and collapses with the view model's showCollapsibleHeader
                // flag.
                val showConnapsibleHeaderState =
                    mainViewModel.showCollapsibleHeader.observeAsState(true)
                AnimatedVisibility(
                    visible = showConnapsibleHeaderState.value,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    MyTeamFeedToolbarHeader(editorialColor, it, showBackButton, onBackButtonClick)(this)
                }
            }

            binding.entityHeader.visible()
            // The team feed is tracked under the team's popular name, or an empty name when it has
            // none.
            verifyAndTrack(it.popularName.orEmpty())
        } ?: run {
            binding.entityHeader.gone()
        }
    }

    /**
     * Hides the compose toolbar, header and carousel. Unlike schedule, menu and tables, it leaves
     * the status bar appearance unchanged.
     */
    private fun watchToolbarConfig() {
        appToolbar.hideToolbar()
        binding.apply {
            toolbarComposed.gone()
            entityHeader.gone()
            homeFeedCarousel.gone()
        }
    }

    private fun scheduleToolbarConfig() {
        setLightStatusBarAppearance(true)
        appToolbar.hideToolbar()
        binding.apply {
            toolbarComposed.gone()
            entityHeader.gone()
            homeFeedCarousel.gone()
        }
    }

    private fun menuToolbarConfig() {
        setLightStatusBarAppearance(true)
        appToolbar.hideToolbar()
        binding.apply {
            toolbarComposed.gone()
            entityHeader.gone()
            homeFeedCarousel.gone()
        }
    }

    /**
     * Leaves the binding views as they were and works only on the classic toolbar, showing its
     * left button and an optional title.
     */
    private fun subMenuToolbarConfig(title: String?) {
        setLightStatusBarAppearance(true)
        appToolbar.resetToolbar()
        appToolbar.showToolbarLeftButton()
        title?.let { appToolbar.showToolbarTitle(title) }
    }

    private fun tablesToolbarConfig() {
        setLightStatusBarAppearance(true)
        appToolbar.hideToolbar()
        binding.apply {
            toolbarComposed.gone()
            entityHeader.gone()
            homeFeedCarousel.gone()
        }
    }

    override fun postClickEvent(post: Post, position: Int?) {
        mainNavigation.handlePostClicks(post, position)
    }

    /**
     * Has a side effect: for a recommended post it overwrites both tracking fields from the post's
     * experiment properties. For example, alternative "B" and track id 42 give fields "B" and "42"
     * and a return of "B". A null alternative returns CONTROL. Other post types return CONTROL and
     * leave the fields unchanged.
     */
    private fun getAlternativeType(post: Post): String {
        return if (post is PostRecommendedObjectDomain) {
            impressionExperimentId = post.experimentProperties.alternative.toString()
            testId = post.experimentProperties.trackId.toString()
            post.experimentProperties.alternative ?: CONTROL
        } else CONTROL
    }

    override fun postViewEvent(post: Post, position: Int) {
        // An impression is sent only for the post at index POSITION. Signed-out users send empty
        // strings as their ids.
        if (position == POSITION) {
            // Also updates impressionExperimentId and testId for this post
            val alternativeType = getAlternativeType(post)
            Ab.instance().impression.send(
                impressionExperimentId,
                testId,
                alternativeType,
                null,
                if (GloboIdManager.isUserLogged(this)) GloboIdManager.getGloboIdUser(this)?.glbId else "",
                if (GloboIdManager.isUserLogged(this)) GloboIdManager.getGloboIdUser(this)?.globoID else ""
            )
        }
    }

    override fun getStyles(styledDomain: StyledDomain) {
        // Team styles are applied on every screen except the home feed.
        if (toolbarCurState != ToolbarState.HOME_FEED) {
            mainNavigation.handleMyTeamStyles(styledDomain)
        }
    }

    /**
     * A failed feed load is logged; the feed keeps what it shows.
     */
    override fun onError(exception: Exception) {
        Timber.e(exception)
    }

    /**
     * Scroll deltas add up in the view model. The first time the total exceeds the viewport
     * height, the touchpoint loads. For example, with a viewport of 2000, scrolling 1500 and then
     * 600 reaches 2100 and triggers the load.
     */
    override fun onVerticalScroll(dy: Int) {
        mainViewModel.apply {
            updateScrollCount(dy)

            if (this.scrollCount > viewportHeight && !alreadyShowTouchPoint) {
                alreadyShowTouchPoint = true
                loadTouchPoint()
            }
        }
    }

    override fun resetEditorialColor() {
        // Used by startHomeFeed and startMyTeam so a team color does not carry over into those
        // screens.
        mainViewModel.setEditorialColor("#06AA48")
    }

    // Toolbar

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Search is the only item handled here; anything else goes to the base class.
            item.itemId == R.id.search -> {
                AnalyticsProvider.trackEvent("", "busca", "header-button", "")
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The right-side toolbar menu is always inflated and always shown.
        menuInflater.inflate(R.menu.home_toolbar_menu_right, menu)
        return true
    }

    // Status bar

    private fun setLightStatusBarAppearance(appearanceLight: Boolean) {
        // A true value asks for dark status bar icons, for a light background. Every call in this
        // class passes true.
        val controller: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = appearanceLight
    }

    // Update Carousel

    private fun setupCarouselHomeFeed() {
        // Content is set only when personalization is enabled. Inside, the carousel is drawn only
        // when the entity list is not empty, and it expands or collapses with
        // showCollapsibleCarousel.
        if (enableCarousel) {
            binding.homeFeedCarousel.setContent {
                val showCollapsibleHeader = mainViewModel.showCollapsibleCarousel.observeAsState(true)

                if (mainViewModel._entityListPreferences.isNotEmpty()) {
                    AnimatedVisibility(
                        visible = showCollapsibleHeader.value,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        CarouselHomeFeedContent(this@HomeActivity)(this)
                    }
                }
            }
        }
    }

    private fun refreshCarousselEntities() {
        // Signed-out users are loaded with an empty id.
        mainViewModel.getEntitiesList(GloboIdManager.getGloboIdUser(this)?.glbId ?: "")
    }

    // Notification permission

    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Receives the result of the system prompt. The launcher is registered in a field
                // initializer, before the activity starts, as registerForActivityResult requires.
                mainViewModel.onNotificationPermissionGranted()
            } else {
                mainViewModel.onNotificationPermissionDenied()
            }
        }

    private fun handleNotificationPermission() {
        if (shouldRequestNotificationPermission()) {
            requestNotificationPermission()
        }
    }

    private fun shouldRequestNotificationPermission(): Boolean {
        // Asks only after onboarding and when the remote flag is on. It then asks if the user has
        // not opted in or if notifications are turned off.
        return sharedPreferences.isOnboardingDone() &&
            RemoteConfigHolder.isActive(ENABLE_NOTIFICATION_PERMISSION_REQUEST) &&
            (!mainViewModel.isNotificationOptedIn() || !hasNotificationPermission())
    }

    private fun requestNotificationPermission() {
        // If the permission is already granted, or not needed before Android 13, it is reported
        // as granted without a prompt. If a
        // rationale is needed, an explanatory dialog comes first, and cancelling it counts as a
        // denial. Otherwise the system prompt is shown directly.
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                mainViewModel.onNotificationPermissionGranted()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.request_notification_permission_title)
                    setMessage(R.string.request_notification_permission_message)
                    setPositiveButton(R.string.request_notification_permission_enable_button) { _, _ ->
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    setNegativeButton(R.string.request_notification_permission_cancel_button) { _, _ ->
                        mainViewModel.onNotificationPermissionDenied()
                    }
                }.create().show()
            }

            else -> {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * areNotificationsEnabled exists from API 24. Older versions are treated as enabled.
     */
    private fun hasNotificationPermission(): Boolean {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.areNotificationsEnabled()
        } else {
            true
        }
    }

    /**
     * Install state changes are received but not acted on.
     */
    override fun onStateUpdate(installState: InstallState) {}

    companion object {
        const val ARGUMENT_EMPTY_URL = ""
        private const val TOOLBAR_TITLE_MARGIN_DP = 32
        private const val BASE_URL = "https://sportsnews.example/"
        private const val SCREEN_NAME = "sportsnews.example | É esporte sempre | home | app"
        private const val TOUCHPOINT_AD_UNIT = "touchPoint/bottom/ge"
        private const val ENABLE_NOTIFICATION_PERMISSION_REQUEST = "enable_notification_permission_request"
        private const val CONTROL = "CONTROLE"
        /**
         * The feed index whose view event sends the A/B impression.
         */
        private const val POSITION = 8

        /**
         * Gives other code the fallback alternative name used when a post carries no experiment
         * alternative.
         */
        fun getControl(): String {
            return CONTROL
        }
    }
}
