/*
 * Chooses which top-level section fragment fills a container of the host activity, and keeps a
 * small menu back stack on top of that section. Each start method clears that back stack with
 * clearFragmentBackStack, builds a fresh fragment into its field and hands it to addFragment,
 * which hides every section already added and replaces any earlier instance under the same tag.
 * The teams grid is instead pushed with a back-stack key recorded in menuItemFragmentList, which
 * popFragmentFromBackStack and canGoBack unwind while giving the toolbar its title back. The
 * tabbed feeds share the title and URL lists read by the tab factory that onAttachFragment
 * installs, and handlePostClicks tracks some feed clicks before routing each post through the
 * Navigator.
 */
package com.selvoro.appsplatform

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvoro.appsplatform.main.core.SafeFeedFragment
import com.selvoro.appsplatform.main.core.extensions.ConfigZalnozaImpl
import com.selvoro.appsplatform.main.core.extensions.newInstance
import com.selvoro.appsplatform.webcontent.WebContentFragment
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.core.CurrentViewStatus
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.GeNowListenerCallback
import com.selvoro.core.MainNavigation
import com.selvoro.core.R
import com.selvoro.core.ToolbarState
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.VideoCommercialData
import com.selvoro.core.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.extensions.asColorInt
import com.selvoro.core.extensions.normalizeUrlToInternationalTeamsFeed
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.navigation.utils.NavigatorUtils
import com.selvoro.core.utils.HomeTeamsTracking
import com.selvoro.core.viewcomponents.viewpagertabs.ViewPagerTabsFragment
import com.selvoro.hometeams.presentation.HomeTeamsFragment
import com.selvoro.menu.MainMenuFragment
import com.selvoro.myteam.teamsgrid.TeamsGridFragment
import com.selvoro.schedule.ui.ScheduleFragment
import com.selvoro.videoshortz.shortznative.view.NewZalnozaFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.feedcore.FeedFragment
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostRecommendedObjectDomain
import com.dortavik.feedcore.domain.model.PostVideo
import com.dortavik.feedcore.domain.model.StyledDomain
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupador
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupadorItem
import ui.RowScopeContent
import logging.Logger
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * The two constructor callbacks set up the toolbar: onSetupToolbarMyTeam gets a team color, and
 * onSetupToolbarClickedFromCarouselOrMenu is invoked by startFeed with a color, a title and the
 * current view status. Every field below holds state across calls, so one instance has to serve
 * the whole host activity.
 */
class MainNavigationImpl(override val onSetupToolbarMyTeam: (color: String?) -> Unit, override val onSetupToolbarClickedFromCarouselOrMenu: RowScopeContent,   private val homeTeamsExperiment: GeHomeTeamsExperiment) : MainNavigation, KoinComponent {

    /**
     * Resolved from Koin on first use; LazyThreadSafetyMode.NONE does no locking, so that first
     * access must not race between threads.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Navigator>() }

    companion object {
        private const val MENU_FRAGMENT_STACK_KEY = "MENU_FRAGMENT"
        private const val TAB_NAME_BOLAO = "bolão"
        private const val TAB_DO_YOUR_LINE_UP = "escale agora"
        /**
         * Each section is added under one of these tags, and addFragment looks up the tag to
         * remove the earlier instance before adding a new one.
         */
        private const val TAG_HOME = "HOME"
        private const val TAG_SCHEDULE = "SCHEDULE"
        private const val TAG_MENU = "MENU"
        private const val TAG_TEAMS_GRID = "TEAMS_GRID"
        private const val TAG_TEAM_FEED = "TEAM_FEED"
        private const val TAG_FEED = "FEED"
        private const val TAG_MY_TEAM_FEED = "MY_TEAM_FEED"
        private const val TAG_MY_TEAM_FEED_WITH_TABS = "MY_TEAM_FEED_WITH_TABS"
        private const val TAG_CHAMPIONSHIP_TABLES = "CHAMPIONSHIP_TABLES"
        private const val TAG_ZALNOZA = "ZALNOZA"
        private const val TAG_WEB_CONTENT = "HOME_TEAMS"
        private const val TAG_HOME_TEAMS = "HOME_TEAMS"
        /**
         * Remote config key read by instanceZalnozaConfig each time a feed is built.
         */
        private const val TOGGLE_FEED_ZALNOZA = "show_zalnoza_feed"
        private const val TABLE_FRAGMENT = "table"
        private const val EVENT_FRAGMENT = "event"
    }

    /**
     * Pairs of (toolbar title, back-stack name), with the last pair matching the topmost recorded
     * entry. openTeamsGrid builds names from the list size at push time, so they stay distinct
     * only while each push is matched by exactly one removal here.
     */
    private val menuItemFragmentList: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * Each field keeps the latest instance of its section. hideAllFragments walks all of them, and
     * a new start call overwrites the field without keeping the old reference.
     */
    private var webContentFragment: WebContentFragment? = null
    private var homeFeedFragment: FeedFragment? = null
    private var myTeamFeedFragment: FeedFragment? = null
    private var myTeamWithTabsFragment: ViewPagerTabsFragment? = null
    private var mainMenuFragment: MainMenuFragment? = null
    private var scheduleFragment: ScheduleFragment? = null
    private var selectMyTeamFragment: TeamsGridFragment? = null
    private var championshipTableFragment: WebContentFragment? = null
    private var newZalnozaFragment: NewZalnozaFragment? = null
    private var feedFragment: FeedFragment? = null
    private var feedFragmentWithTabs: ViewPagerTabsFragment? = null
    private var homeTeamsFragment: HomeTeamsFragment? = null
    /**
     * Written by handleMyTeamStyles; a null style clears the color to null and the title to empty.
     */
    private var myTeamColor: String? = null
    private var feedTitle: String = ""
    /**
     * Parallel lists indexed by tab position, filled by startMyTeamWithTabs and by
     * setupFeedWithTabs. Both tabbed sections share them, so the call made last decides what every
     * factory built by myTeamTabsFragFactory reads.
     */
    private var teamTabTitles = emptyList<String>()
    private var myTeamTabContentUrls = emptyList<String>()
    /**
     * Set when a plain tab is clicked, and sent as EXTRA_URl_ORIGIN by the single-URL
     * onCustomPostPlaylistClick.
     */
    override var feedUrlOrigin = ""
    /**
     * Uses the default synchronized lazy; handlePostClicks records a conversion on it for
     * recommended posts.
     */
    private val feedRecommendationAB by lazy { FeedRecommendationAB() }
    private val homeTeamTracking: HomeTeamsTracking by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<HomeTeamsTracking>() }

    /**
     * The returned factory reads teamTabTitles and myTeamTabContentUrls only when a tab is
     * created, not when the factory is built. A position must therefore be valid for the lists as
     * they stand at that moment. Both lists are mapped from the same tabs, so they have the same
     * length.
     */
    private fun myTeamTabsFragFactory(
        isMyTeam: Boolean = false,
        teamId: String? = null,
    ): ViewPagerTabsFragment.TabFragmentFactory {
        return object : ViewPagerTabsFragment.TabFragmentFactory {
            override fun createFragmentWithTab(position: Int): Fragment {
                val url = myTeamTabContentUrls[position]
                val title = teamTabTitles[position]
                // isMyTeam only chooses the content type passed to each tab's feed.
                val isMyTeamTag = if (isMyTeam) TAG_MY_TEAM_FEED else TAG_TEAM_FEED
                // The flag is inverted. When a tab's feed reports true, paging in
                // myTeamWithTabsFragment is turned off, and false turns it back on.
                val enableScrollView: (disable: Boolean) -> Unit = {
                    myTeamWithTabsFragment?.enableViewpagerScroll(!it)
                }

                return SafeFeedFragment.newInstance(
                    feedUrl = url,
                    fallbackName = title,
                    ga4ContentType = isMyTeamTag,
                    teamId = teamId,
                    nestedScrollChange = enableScrollView,
                    onCustomPostPlaylistClick = { post ->
                        onCustomPostPlaylistClick(post)
                    }
                )
            }
        }
    }

    /**
     * Matches the attaching fragment by equality against the two tabbed-section fields and gives
     * it a tab factory, passing screenName on as the teamId of every tab. Any other fragment is
     * ignored. For myTeamWithTabsFragment the impression hook is registered before the activity
     * check. For feedFragmentWithTabs it is registered only when an activity is present.
     */
    override fun onAttachFragment(fragment: Fragment, firebaseRemoteConfig: FirebaseRemoteConfig, screenName: String?) {
        if (fragment == myTeamWithTabsFragment) {
            homeTeamImpression(myTeamWithTabsFragment)
            with(fragment as ViewPagerTabsFragment) {
                if (activity != null) {
                    this.setFragmentFactory(myTeamTabsFragFactory(true, screenName))
                }
            }
        } else if (fragment == feedFragmentWithTabs) {
            with(fragment as ViewPagerTabsFragment) {
                if (activity != null) {
                    homeTeamImpression(feedFragmentWithTabs)
                    this.setFragmentFactory(myTeamTabsFragFactory(false, screenName))
                }
            }
        }
    }

    /**
     * A null backStackKey marks a top-level section: everything else is hidden, the old instance
     * under fragmentTag is removed, and the new one is added without a back-stack entry. A
     * non-null key adds the fragment on top and records a named entry, leaving the fragments
     * beneath as they are. A null fragment, or a destroyed manager, still gets the hiding step.
     */
    private fun addFragment(
        fragment: Fragment?,
        fragmentManager: FragmentManager,
        backStackKey: String? = null,
        animateTransition: Boolean = false,
        layoutFragment: Int,
        fragmentTag: String,
    ) {
        // Hiding runs before the null and destroyed checks, so a null fragment still leaves the
        // container with every tracked section hidden.
        if (backStackKey == null) hideAllFragments(fragmentManager)
        fragment?.let {
            if (fragmentManager.isDestroyed) {
                return
            }

            val transaction = fragmentManager.beginTransaction().apply {
                // A section made anew takes the place of its earlier instance under the same tag,
                // which would otherwise stay hidden in the manager.
                if (backStackKey == null) fragmentManager.findFragmentByTag(fragmentTag)?.let { old -> remove(old) }
                add(layoutFragment, it, fragmentTag)
                backStackKey?.let { key ->
                    addToBackStack(key)
                }

                if (animateTransition) {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                }
            }

            // commit() schedules the transaction instead of running it at once, so a tag lookup
            // made straight afterwards may not find the new fragment yet.
            transaction.commit()
        }
    }

    /**
     * Opens the player activity by class name. The numeric id is sent as text, the feed URL as
     * origin, and the player screen name is built from the post's URL, with an empty one when the
     * URL is null.
     */
    private fun onCustomPostPlaylistClick(postVideo: Post, id: Int, videoCommercialData: VideoCommercialData?, feedUrl: String?) {
        navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundleOf(
            "EXTRA_VIDEO_ID_OR_URL" to "$id",
            "EXTRA_URl_ORIGIN" to feedUrl,
            "playerScreenName" to ScreenNameTag.Feed(postVideo.url.orEmpty()).tag,
            "postVideoCommercialData" to videoCommercialData
        ))
    }

    /**
     * The same URL is used both as the navigation target and as EXTRA_VIDEO_ID_OR_URL. The origin
     * comes from feedUrlOrigin, the last plain tab clicked, not from the feed that owns the post.
     * A null URL does nothing.
     */
    private fun onCustomPostPlaylistClick(url: String?) {
        url?.let { urlContent ->
            navigator.navigateTo(
                urlContent.toString(),
                bundleOf("EXTRA_VIDEO_ID_OR_URL" to url, "EXTRA_URl_ORIGIN" to feedUrlOrigin)
            )
        }
    }


    /**
     * Each tracked section that is added is looked up again by its tag, hidden, and capped at
     * STARTED so it does not stay RESUMED while out of sight. Every section gets its own
     * transaction. The first exception is logged and stops the loop, so the sections after it stay
     * visible.
     */
    private fun hideAllFragments(fragmentManager: FragmentManager) {
        try {
            val fragmentList =
                listOf(
                    homeFeedFragment,
                    myTeamFeedFragment,
                    myTeamWithTabsFragment,
                    scheduleFragment,
                    championshipTableFragment,
                    mainMenuFragment,
                    selectMyTeamFragment,
                    webContentFragment,
                    feedFragment,
                    feedFragmentWithTabs,
                    newZalnozaFragment,
                    homeTeamsFragment
                ).filter { it?.isAdded == true }

            for (value in fragmentList) {
                // The lookup by tag can return the instance currently registered under that tag,
                // which need not be the object held in the field.
                fragmentManager.findFragmentByTag(value?.tag)
                    ?.takeIf { it.isAdded && !it.isDetached }
                    ?.let {
                        fragmentManager
                            .beginTransaction()
                            .hide(it)
                            .setMaxLifecycle(it, Lifecycle.State.STARTED)
                            .commit()
                    }
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }


    /**
     * Runs one pop per real back-stack entry, while each pop removes one recorded name inclusively
     * and can take several entries with it. With three entries and two recorded names, where an
     * unnamed entry sits above the second name, the first pop takes two entries, the second takes
     * one, and the third returns early because the list is empty. The count is read once, before
     * any pop runs.
     */
    private fun clearFragmentBackStack(
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
    ) {
        repeat(fragmentManager.backStackEntryCount) {
            popFragmentFromBackStack(
                fragmentManager,
                ToolbarState.MENU_ITEM,
                setupToolbar = setupToolbar,
            )
        }
    }

    /**
     * After the pop, the toolbar gets currentStackType with the title of the new top record. When
     * no records remain, it gets parentStackState with no title, and nothing is called if
     * parentStackState is null. A call with an empty list does nothing at all.
     */
    private fun popFragmentFromBackStack(
        fragmentManager: FragmentManager,
        currentStackType: ToolbarState,
        parentStackState: ToolbarState? = null,
        setupToolbar: (ToolbarState, String?) -> Unit,
    ) {
        if (menuItemFragmentList.isEmpty()) {
            return
        }

        // Pops inclusively down to the most recently recorded key, so any back-stack entries added
        // above it go too, such as the unnamed ones from the zalnoza click callback. The recorded
        // list and the real back stack have to be kept in step.
        fragmentManager.popBackStack(
            menuItemFragmentList[menuItemFragmentList.size - 1].second,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // The record is dropped whether or not the manager found a matching entry.
        menuItemFragmentList.removeAt(menuItemFragmentList.size - 1)

        if (menuItemFragmentList.isNotEmpty()) {
            setupToolbar(
                currentStackType,
                menuItemFragmentList[menuItemFragmentList.size - 1].first,
            )
        } else {
            parentStackState?.let { setupToolbar(it, null) }
        }
    }


    /**
     * Pushes the teams grid as a menu sub-screen under a new recorded name, keeping title as the
     * text to restore when a later push is popped. Choosing a team pops the grid, so the toolbar
     * goes back to MENU if nothing else is recorded. It then hides all sections and passes
     * startFeedAction a TEAM entity built from the team's id, popular name, badge, URL and colors.
     */
    private fun openTeamsGrid(
        title: String,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
        startFeedAction : (entity: Entity) -> Unit
    ) {
        // The grid gets the enum ordinal, not its name, so reordering OpenLocation changes which
        // location this bundle selects.
        val bundle = Bundle().apply {
            putInt(
                "OPEN_LOCATION",
                TeamsGridFragment.OpenLocation.MENU.ordinal
            )
        }
        val fragment = TeamsGridFragment.newInstance(
            {
                popFragmentFromBackStack(
                    fragmentManager,
                    ToolbarState.TEAMS_GRID,
                    ToolbarState.MENU,
                    setupToolbar = setupToolbar,
                )
                hideAllFragments(fragmentManager)
                startFeedAction.invoke(Entity(id = it.id.toString(),
                    type = EntityType.TEAM,
                    name = it.popularName.toString(),
                    badgeSvg = it.badgeSvg ,
                    feedUrl = it.url,
                    colors = it.colors,
                ))
            },
            allowBack = true,
            args = bundle
        )
        // The first push onto an empty list gives "MENU_FRAGMENT0" and the next gives
        // "MENU_FRAGMENT1".
        val key = "MENU_FRAGMENT${menuItemFragmentList.size}"
        menuItemFragmentList.add(Pair(title, key))

        addFragment(
            fragment,
            fragmentManager,
            backStackKey = key,
            layoutFragment = layoutFragment,
            fragmentTag = TAG_TEAMS_GRID,
        )
    }


    override fun handleMyTeamStyles(styledDomain: StyledDomain?) {
        myTeamColor = styledDomain?.styleColor
        feedTitle = styledDomain?.styleTitle.orEmpty()

    }

    override fun reloadWebviewFragment(string: String) {
        if (string == EVENT_FRAGMENT || string == TABLE_FRAGMENT) WebContentFragment.newInstance(
            string,
            true
        )
    }

    /**
     * The recorded menu stack is cleared first. The home feed is built anew with pull-to-refresh
     * on and all events loaded, and added without a back-stack name, so it replaces any earlier
     * HOME instance.
     */
    override fun startHomeFeed(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        layoutFragment: Int,
        showFloatingNotificationButton: Boolean,
        nowListenerCallback: GeNowListenerCallback?,
        showNewAppLaunchItems: Boolean,
        newAppLaunchPosition: Int,
    ) {

        clearFragmentBackStack(fragmentManager, setupToolbar)

        homeFeedFragment = FeedFragment.newInstance(
            activity = activity,
            screenName = ScreenNameTag.Home(),
            onCustomPostPlaylistClick = { onCustomPostPlaylistClick(it) },
            fromHomeFeed = true,
            configZalnoza = instanceZalnozaConfig(activity),
            remoteConfig = firebaseRemoteConfig,
            ga4ContentType = TAG_HOME,
            showFloatingNotificationButton = showFloatingNotificationButton,
            nowListenerCallback = nowListenerCallback,
            showNewAppLaunchItems = showNewAppLaunchItems,
            newAppLaunchPosition = newAppLaunchPosition,
            shouldLoadAllEvents = true,
            pullToRefreshEnabled = true
        )
        addFragment(homeFeedFragment, fragmentManager, layoutFragment = layoutFragment, fragmentTag = TAG_HOME)
    }


    override fun startSchedule(
        fragmentManager: FragmentManager,
        initialTab: String?,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        if (scheduleFragment != null) {
            hideAllFragments(fragmentManager)
        }

        // A new instance each call; addFragment removes the previous one registered under
        // TAG_SCHEDULE.
        scheduleFragment = ScheduleFragment.newInstance()
        addFragment(scheduleFragment, fragmentManager, layoutFragment = layoutFragment , fragmentTag = TAG_SCHEDULE)
    }

    override fun startWebContentFromCarousel(
        context: Context,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
        url: String,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        // The carousel URL is rewritten by NavigatorUtils.createCustomUrl before it is loaded.
        val urlFormat = NavigatorUtils.createCustomUrl(context, url, "ge")
        webContentFragment = WebContentFragment.newInstance(urlFormat)
        addFragment(webContentFragment, fragmentManager, layoutFragment = layoutFragment, fragmentTag = TAG_WEB_CONTENT)
    }

    /**
     * The menu gets three callbacks: open settings, open the teams grid for a sub-menu title, and
     * open an entity's feed directly. The grid path calls onOpenTeamsGrid before pushing the grid,
     * so the host sees the title before the grid's back-stack entry exists.
     */
    override fun startMenu(
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        onSubMenuClicked: (menuItemTitle: String) -> Unit,
        onOpenTeamsGrid: (menuItemTitle: String) -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
        startFeedAction: (entity : Entity) -> Unit,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        if (mainMenuFragment != null) {
            hideAllFragments(fragmentManager)
        }

        mainMenuFragment =
            MainMenuFragment.newInstance(
                { onGoToSettings() },
                {
                    onOpenTeamsGrid(it)
                    openTeamsGrid(it, fragmentManager, setupToolbar,layoutFragment,{

                        hideAllFragments(fragmentManager)
                        startFeedAction(it)
                    })
                },
                {
                    hideAllFragments(fragmentManager)
                    startFeedAction(it)
                },
            )

        addFragment(mainMenuFragment, fragmentManager, layoutFragment = layoutFragment, fragmentTag = TAG_MENU)
    }

    /**
     * The toolbar takes the team's primary color, and only when a team is given. When an earlier
     * feed exists, the window background is reset to the feed color before hiding. Without a team
     * the feed URL falls back to "ge", which also names the screen.
     */
    override fun startMyTeamFeed(activity: Activity, fragmentManager: FragmentManager, setupToolbar: (ToolbarState, String?) -> Unit, team: Team?, teamTitle: String?, firebaseRemoteConfig: FirebaseRemoteConfig, layoutFragment: Int) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        team?.let { onSetupToolbarMyTeam(it.colors?.primary) }

        if (myTeamFeedFragment != null) {
            activity.window.decorView.setBackgroundColor(
                activity.resources.getColor(R.color.feed_background_color)
            )
            hideAllFragments(fragmentManager)
        }

        val teamUrl = team?.url ?: "ge"

        hideAllFragments(fragmentManager)
        myTeamFeedFragment = FeedFragment.newInstance(
            activity = activity,
            screenName = ScreenNameTag.MyTeamFeed(teamUrl),
            feedUrl = teamUrl,
            fallbackName = teamTitle,
            onCustomPostPlaylistClick = { onCustomPostPlaylistClick(it) },
            configZalnoza = instanceZalnozaConfig(activity),
            remoteConfig = firebaseRemoteConfig,
            ga4ContentType = TAG_MY_TEAM_FEED,
            shouldLoadAllEvents = false,
            pullToRefreshEnabled = false,
        )
        addFragment(
            fragment = myTeamFeedFragment,
            fragmentManager = fragmentManager,
            animateTransition = false,
            layoutFragment = layoutFragment,
            fragmentTag = TAG_MY_TEAM_FEED
        )
        // The alternative is read once here, so later impressions report it even if the
        // experiment's value changes afterwards.
        val currentAlternative = homeTeamsExperiment.actualAlternative
        if (currentAlternative == "home-time-control"
            && GeHomeTeamsExperiment.editoriaType == EntityType.TEAM
        ) {
            // Records the experiment impression every time the feed reaches RESUMED
            myTeamFeedFragment?.lifecycleScope?.launch {
                // lifecycleScope is cancelled when the fragment is destroyed. repeatOnLifecycle
                // restarts the block each time the fragment reaches RESUMED, so an impression is
                // recorded on every resume.
                myTeamFeedFragment?.lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    homeTeamsExperiment.impression(alternative = currentAlternative)
                }
            }
        }
    }

    /**
     * The tab lists are filled before the fragment is created, because the factory installed by
     * onAttachFragment reads them only when tabs are built.
     */
    override fun startMyTeamWithTabs(activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        editorialTabs: EditorialTabs,
        layoutFragment: Int,
    ) {
        hideAllFragments(fragmentManager)
        clearFragmentBackStack(fragmentManager, setupToolbar)
        onSetupToolbarMyTeam(editorialTabs.color)

        // A null tab becomes an empty title and an empty URL rather than being dropped, so
        // positions line up with the tab bar.
        teamTabTitles = editorialTabs.tabs.map {
            it?.title.orEmpty()
        }
        myTeamTabContentUrls = editorialTabs.tabs.map {
            it?.url.orEmpty()
        }

        myTeamWithTabsFragment =
            ViewPagerTabsFragment.newInstance(
                editorialTabs.color.asColorInt(R.color.ge, activity),
                teamTabTitles,
                0,
                object : ViewPagerTabsFragment.TabItemListener {
                    override fun onTabItemClick(position: Int, tabTitle: String) {
                        // Titles are compared exactly, case included. TAB_NAME_BOLAO opens the
                        // tab's own URL, TAB_DO_YOUR_LINE_UP opens a fixed address with the
                        // external-browser flag, and any other tab records its URL as
                        // feedUrlOrigin.
                        if (tabTitle == TAB_NAME_BOLAO) {
                            navigator.navigateTo(myTeamTabContentUrls[position])
                        } else if (tabTitle == TAB_DO_YOUR_LINE_UP) {
                            navigator.navigateTo("https://fantasy.example/assine", bundleOf(
                                "NAVIGATE_TO_EXTERNAL_BROWSER" to true
                            ))
                        } else {
                            feedUrlOrigin = myTeamTabContentUrls[position]
                        }
                    }
                }
            )

        addFragment(
            myTeamWithTabsFragment,
            fragmentManager,
            layoutFragment = layoutFragment,
            fragmentTag = TAG_MY_TEAM_FEED_WITH_TABS
        )
    }

    override fun startZalnoza(context: Context, firebaseRemoteConfig: FirebaseRemoteConfig, fragmentManager: FragmentManager, layoutFragment: Int) {
        // Zalnoza has no toolbar to restore, so pops pass a callback that does nothing.
        clearFragmentBackStack(fragmentManager, setupToolbar = { toolbarState: ToolbarState, s: String? ->  })

        if (newZalnozaFragment != null) {
            hideAllFragments(fragmentManager)
        }
        // Built with its constructor; addFragment removes the earlier instance under TAG_ZALNOZA.
        newZalnozaFragment = NewZalnozaFragment()
        addFragment(newZalnozaFragment, fragmentManager, layoutFragment = layoutFragment, fragmentTag = TAG_ZALNOZA)
    }


    override fun startChampionshipTable(
        context: Context,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        if (championshipTableFragment != null) {
            hideAllFragments(fragmentManager)
        }

        // A fixed tables address goes through createCustomUrl. canGoBack later drives this
        // fragment's own history when the toolbar is in the TABLES state.
        val url = NavigatorUtils.createCustomUrl(
            context,
            "https://tables.portal.example/tabelas/",
            ""
        )
        championshipTableFragment = WebContentFragment.newInstance(url, true)
        addFragment(championshipTableFragment, fragmentManager, layoutFragment = layoutFragment, fragmentTag = TAG_CHAMPIONSHIP_TABLES)
    }

    /**
     * ConfigZalnozaImpl is a shared object, so each call overwrites all of its fields. The click
     * callback always captures the activity from the latest call.
     */
    private fun instanceZalnozaConfig(activity: Activity) = ConfigZalnozaImpl.apply {
        UA = "YOUR_UA_TRACKING_ID"
        tenantID = "ge"
        shareUrl = "https://portal.example/video/"
        // Read at each call, so a feed built later can get a different toggle value from one built
        // earlier.
        toggleEnabled = RemoteConfigHolder.instance.getBoolean(TOGGLE_FEED_ZALNOZA)
        // Adds the clicked fragment to the zalnoza container with an unnamed back-stack entry. The
        // cast throws ClassCastException if the activity is not a FragmentActivity.
        clickItemCallback = { fragment ->
            val fm = (activity as FragmentActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
                .add(R.id.zalnoza_container_ge, fragment)
                .addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * tabs decides between the tabbed and the plain feed. The toolbar gets the entity's secondary
     * color and its name, or fallbackName when the name is empty: a name "" with fallbackName
     * "News" shows "News".
     */
    override fun startFeed(
        activity: Activity,
        entity: Entity,
        fallbackName: String?,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        tabs: EditorialTabs?,
        layoutFragment: Int,
        currentView: CurrentViewStatus,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        hideAllFragments(fragmentManager)

        if (tabs != null) {
            setupFeedWithTabs(activity, fragmentManager, tabs, layoutFragment)
        } else {
            setupFeed(activity, fragmentManager, entity, fallbackName, firebaseRemoteConfig,layoutFragment)
        }
        onSetupToolbarClickedFromCarouselOrMenu.invoke(entity.colors?.secondary,
            entity.name.ifEmpty {
                fallbackName
            }, currentView)

    }

    /**
     * When the entity has no feed URL, nothing is added, although startFeed has already hidden
     * every section. The screen name uses the raw URL, while the fragment loads the normalized
     * one.
     */
    private fun setupFeed(
        activity: Activity,
        manager: FragmentManager,
        entity: Entity,
        fallbackName: String? = null,
        remoteConfig: FirebaseRemoteConfig,
        layoutFragment: Int,
    ) {
        val feedUrl = entity.feedUrl ?: return
        val screenNameTag = ScreenNameTag.Feed(feedUrl)
        val fallbackFeedUrl = entity.feedUrl?.normalizeUrlToInternationalTeamsFeed() ?: return

        feedFragment = FeedFragment.newInstance(
            activity = activity,
            screenName = screenNameTag,
            feedUrl = fallbackFeedUrl,
            fallbackName = fallbackName,
            onCustomPostPlaylistClick = { onCustomPostPlaylistClick(it) },
            configZalnoza = instanceZalnozaConfig(activity),
            remoteConfig = remoteConfig,
            shouldLoadAllEvents = false
        )
        addFragment(feedFragment,manager, layoutFragment = layoutFragment, fragmentTag = TAG_FEED)

        // Registers the same resume-time experiment impression as startMyTeamFeed, if the
        // experiment conditions hold.
        homeTeamImpression(feedFragment)

    }

    /**
     * Mirrors startMyTeamWithTabs but stores feedFragmentWithTabs under the same
     * TAG_MY_TEAM_FEED_WITH_TABS. Adding either tabbed section therefore removes the other's
     * instance from the manager.
     */
    private fun setupFeedWithTabs(
        activity: Activity,
        fragmentManager: FragmentManager,
        editorialTabs: EditorialTabs,
        layoutFragment: Int,
    ) {
        teamTabTitles = editorialTabs.tabs.map {
            it?.title.orEmpty()
        }
        myTeamTabContentUrls = editorialTabs.tabs.map {
            it?.url.orEmpty()
        }

        feedFragmentWithTabs =
            ViewPagerTabsFragment.newInstance(
                editorialTabs.color.asColorInt(R.color.green_100, activity),
                teamTabTitles,
                0,
                object : ViewPagerTabsFragment.TabItemListener {
                    override fun onTabItemClick(position: Int, tabTitle: String) {
                        if (tabTitle == TAB_NAME_BOLAO) {
                            navigator.navigateTo(myTeamTabContentUrls[position])
                        } else if (tabTitle == TAB_DO_YOUR_LINE_UP) {
                            navigator.navigateTo("https://fantasy.example/assine", bundleOf(
                                "NAVIGATE_TO_EXTERNAL_BROWSER" to true
                            ))
                        } else {
                            feedUrlOrigin = myTeamTabContentUrls[position]
                        }
                    }
                }
            )

        addFragment(
            feedFragmentWithTabs,
            fragmentManager,
            layoutFragment = layoutFragment,
            fragmentTag = TAG_MY_TEAM_FEED_WITH_TABS
        )
    }

    /**
     * The toolbar callback does nothing. With a null feedUrl the stack is still cleared, but no
     * section is added. teamId and navBarStatus are handed to the new fragment unchanged.
     */
    override fun startHomeTeams(
        fragmentManager: FragmentManager,
        layoutFragment: Int,
        feedUrl: String?,
        teamId : Int,
        navBarStatus: (Boolean) -> Unit,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar = { toolbarState, s ->  })

        if (homeTeamsFragment != null) {
            hideAllFragments(fragmentManager)
        }
        feedUrl?.let {
            homeTeamsFragment =
                HomeTeamsFragment.newInstance(
                    it,
                    teamId,
                    navBarStatus
                )
            addFragment(homeTeamsFragment, fragmentManager, layoutFragment = layoutFragment, fragmentTag = TAG_HOME_TEAMS)
        }
    }

    /**
     * Only the latest home feed instance scrolls; nothing happens before startHomeFeed has run.
     */
    override fun scrollUpRecyclerViewHomeFeed() {
        homeFeedFragment?.scrollUpRecyclerview()
    }

    override fun scrollUpRecyclerViewMyTeamFeed() {
        myTeamFeedFragment?.scrollUpRecyclerview()
    }

    /**
     * Adds nothing, so the container stays empty until the next start call shows a section.
     */
    override fun showProgress(
        fragmentManager: FragmentManager,
        hideToolbar: () -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar = setupToolbar)
        hideToolbar.invoke()
        hideAllFragments(fragmentManager)
    }

    /**
     * TABLES steps back inside the web content and returns true, or returns false when the table
     * is missing or has no history. The return inside let leaves canGoBack directly. MENU_ITEM and
     * TEAMS_GRID pop one recorded level and always return true, even when nothing is recorded and
     * the pop does nothing. Every other state returns false.
     */
    override fun canGoBack(
        fragmentManager: FragmentManager,
        toolbarCurState: ToolbarState,
        setupToolbar: (ToolbarState, String?) -> Unit,
    ): Boolean {
        return when (toolbarCurState) {
            ToolbarState.TABLES -> championshipTableFragment?.let {
                if (it.canGoBack()) {
                    it.goBack()
                    return true
                } else {
                    false
                }
            } == true

            ToolbarState.MENU_ITEM, ToolbarState.TEAMS_GRID -> {
                popFragmentFromBackStack(
                    fragmentManager,
                    toolbarCurState,
                    ToolbarState.MENU,
                    setupToolbar = setupToolbar,
                )
                true
            }

            else -> false
        }
    }

    /**
     * The four ad fields are null when the post has no commercial domain. The video URL becomes
     * empty when there is no video.
     */
    private fun buildVideoCommercialData(post: Post) = VideoCommercialData(
        adAccountId = post.commercialDomain?.adAccountId,
        adCmsId = post.commercialDomain?.adCmsId,
        adCustomData = post.commercialDomain?.adCustomData,
        adUnit = post.commercialDomain?.adUnit,
        videoUrl = post.video?.videoUrl.orEmpty()
    )

    /**
     * Opens settings by activity class name, with no extras.
     */
    private fun onGoToSettings() {
        navigator.navigateTo("com.selvoro.settings.SettingsActivity")
    }

    /**
     * A null fragment does nothing. Otherwise, when the alternative and editoria type match, an
     * impression is recorded on each resume until the fragment is destroyed.
     */
    private fun homeTeamImpression(fragment: androidx.fragment.app.Fragment? = null) {
        fragment?.let {
            val alternative = homeTeamsExperiment.actualAlternative
            if (alternative == "home-time-control"
                && GeHomeTeamsExperiment.editoriaType == EntityType.TEAM
            ) {
                it.lifecycleScope.launch {
                    it.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        homeTeamsExperiment.impression(alternative = alternative)
                    }
                }
            }


        }
    }

    /**
     * Tracking runs only for a non-null feed URL containing "times", before any routing. For
     * example, an origin containing "times" and "videos" with a post type starting "video" gives
     * key "video", the video id as value and "videos" as name. A "eventos-esportivos" post on any
     * other such origin gives "tempo real", the post URL and "ultimas".
     */
    override fun handlePostClicks(post: Post, position: Int?, feedUrl: String?) {
        feedUrl?.let { originUrl ->
            if (originUrl.contains("times")) {
                var trackKey = "materia"
                var trackValue: String? = ""
                var trackExpName = ""
                trackValue = post.url
                if (originUrl.contains("videos")) {
                    trackKey = "video"
                    trackExpName = "videos"
                    // A missing video makes toString() yield the text "null", not a Kotlin null.
                    trackValue = post.video?.id.toString()
                } else {
                    trackExpName = "ultimas"
                }
                if (post.type.startsWith("eventos-esportivos")) {
                    trackKey = "tempo real"
                }
                // Checked after the events prefix, so a type matching both ends as "video".
                if (post.type.startsWith("video")) {
                    trackKey = "video"
                    trackValue = post.video?.id.toString()
                }
                homeTeamTracking.trackEventContent(
                        trackKey,
                        trackValue,
                        trackExpName,
                        originUrl,
                        null,
                    )
            }
        }

        // when takes the first matching branch, so this order decides the route of a post matching
        // several types. Video items with an id open the player. A grouped item whose id does not
        // parse as an Int falls back to its URL. A group prefers its footer URL. A recommended
        // object both navigates and records a conversion, but only when its content URL is
        // non-null. Any other post opens its own URL with the ad data and origin.
        when (post) {
            is PostVideo -> {
                post.video?.id?.let {
                    onCustomPostPlaylistClick(post,
                        it.toInt(), buildVideoCommercialData(post), feedUrl)
                } ?: onCustomPostPlaylistClick(post.url)
            }
            is PostAgrupadorItem -> {
                post.videoId?.let {
                    try {
                        onCustomPostPlaylistClick(post, it.toInt(), buildVideoCommercialData(post), feedUrl)
                    } catch (ex: NumberFormatException) {
                        onCustomPostPlaylistClick(post.url)
                    }
                } ?: onCustomPostPlaylistClick(post.url)
            }
            is PostAgrupador -> {
                post.footerUrl?.let {
                    onCustomPostPlaylistClick(it)
                } ?: onCustomPostPlaylistClick(post.url)
            }

            is PostRecommendedObjectDomain -> {
                post.content.url?.let {
                    onCustomPostPlaylistClick(it)
                    feedRecommendationAB.conversion(it)
                }
            }

            else -> {
                post.url?.let {
                    navigator.navigateTo(it, bundleOf(
                        "postVideoCommercialData" to buildVideoCommercialData(post),
                        "EXTRA_URl_ORIGIN" to feedUrl,
                    ))
                }
            }
        }
    }
}
