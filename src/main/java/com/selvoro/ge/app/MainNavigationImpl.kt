/*
 * Routes the app's main screens by showing, hiding and adding fragments in one container, and
 * opens posts, videos and settings through the injected Navigator. Each top-level screen fragment
 * is created once, cached in a field, and shown again on later calls. A start method first clears
 * menu-pushed back stack entries, then either shows the cached fragment or builds and adds a new
 * one. Screens opened from the menu, such as the teams grid, are tracked in a title/key list that
 * mirrors the fragment back stack. canGoBack and the pop helpers use that list to unwind one
 * screen at a time and restore the toolbar title.
 */
package com.selvoro.ge.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.selvoro.ab.Ab
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.baseviews.MainNavigation
import com.selvoro.baseviews.ToolbarState
import com.selvoro.baseviews.extensions.asColorInt
import com.selvoro.baseviews.viewcomponents.viewpagertabs.ViewPagerTabsFragment
import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.VideoCommercialData
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.appsplatform.main.core.SafeFeedFragment
import com.selvoro.feed.extensions.ConfigZalnozaImpl
import com.selvoro.feed.extensions.newInstance
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.menu.MainMenuFragment
import com.selvoro.myteam.teamsgrid.TeamsGridFragment
import com.selvoro.navigation.Navigator
import com.selvoro.navigation.utils.NavigatorUtils
import com.selvoro.schedule.ScheduleFragment
import com.selvoro.webcontent.WebContentFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.feedcore.FeedFragment
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostRecommendedObjectDomain
import com.dortavik.feedcore.domain.model.PostVideo
import com.dortavik.feedcore.domain.model.StyledDomain
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupador
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupadorItem
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 *
 * Classe Para Navegação Entre as Telas  do App
 *
 */
class MainNavigationImpl(val onSetupToolbarMyTeam: (color: String?) -> Unit,
                         val onSetupToolbarMyTeamClickedFromCarousel: (color: String?) -> Unit,
                         ) : MainNavigation, KoinComponent {



    /**
     * Cached screen fragments, null until first created. hideAllFragments walks all of them, so a
     * new screen field must also be added there or it stays visible behind others.
     */
    private var mainMenuFragment: MainMenuFragment? = null
    private var selectMyTeamFragment: TeamsGridFragment? = null
    private var homeFeedFragment: FeedFragment? = null
    private var myTeamFeedFragment: FeedFragment? = null
    private var myTeamWithTabsFragment: ViewPagerTabsFragment? = null
    private var myTeamWithTabsCarouselFragment: ViewPagerTabsFragment? = null
    private var scheduleFragment: WebContentFragment? = null
    private var championshipTableFragment: WebContentFragment? = null
    private var webContentFragment: WebContentFragment? = null
    /**
     * Stack of (toolbar title, back stack name) pairs for screens pushed from the menu; the last
     * pair is the top. openTeamsGrid pushes and popFragmentFromBackStack pops, keeping it in step
     * with the FragmentManager back stack.
     */
    private var menuItemFragmentList = mutableListOf<Pair<String, String>>()
    private var myTeamColor: String? = null

    /**
     * Resolved lazily by Koin. The tenant line below reads it during construction, so a Context
     * must already be registered when this class is created.
     */
    private val context: Context by inject()
    private val tenant = context.getString(R.string.tenant)

    private val navigator by inject<Navigator>()

    /**
     * Tab page URLs in the same order as the titles given to the tab fragment, so page i loads URL
     * i. It is replaced only when a tab fragment is first built; a cached tab fragment keeps using
     * the list from whichever was built last.
     */
    private var myTeamTabContentUrls: List<String> = emptyList()

    /**
     * Guarda a cor de estilo do meu time
     */
    override fun handleMyTeamStyles(styledDomain: StyledDomain?) {
        myTeamColor = styledDomain?.styleColor
    }


    /**
     *  Tratamento Inicial quando usuário clica em algum post
     */
    override fun handlePostClicks(post: Post, position: Int?) {
        // Video posts with a usable numeric id open the player; every other case, or a missing id,
        // falls back to navigating to a URL. Example: a PostAgrupadorItem with videoId "123" plays
        // video 123, while "abc" throws NumberFormatException and opens post.url.
        when (post) {
            is PostVideo -> {
                // A PostVideo with no video or no id opens its url instead.
                post.video?.id?.let {
                    playVideo(post, it, buildVideoCommercialData(post))
                } ?: onPostUrlClicked(post.url)
            }

            is PostAgrupadorItem -> {
                // The grouped item's id is text, so it must parse as an Int before it can be
                // played.
                post.videoId?.let {
                    try {
                        playVideo(post, it.toInt(), buildVideoCommercialData(post))
                    } catch (throwable: NumberFormatException) {
                        onPostUrlClicked(post.url)
                    }
                } ?: onPostUrlClicked(post.url)
            }

            is PostAgrupador -> {
                // A group post prefers its footer link and only uses its own url when the footer
                // is null.
                post.footerUrl?.let {
                    onPostUrlClicked(it)
                } ?: onPostUrlClicked(post.url)

            }
            is PostRecommendedObjectDomain -> {
                onPostUrlClicked(post.content.url)
                // The conversion is sent after navigating. glbId is empty when no user is signed
                // in.
                Ab.instance().conversion.send(
                    experimentId = post.experimentProperties.experiment,
                    testId = post.experimentProperties.trackId,
                    alternative = post.experimentProperties.alternative,
                    urlReferer = post.content.url,
                    glbId = GloboIdManager.getGloboIdUser(context)?.glbId.orEmpty(),
                    success = {})
            }
            else -> {
                onPostUrlClicked(post.url)
            }
        }
    }

    /**
     * Copies the ad fields as they are, nulls included, and uses an empty string when the post has
     * no video URL, so the player always receives a non-null URL.
     */
    private fun buildVideoCommercialData(post: Post) = with(post) {
            VideoCommercialData(
                commercialDomain?.adAccountId,
                commercialDomain?.adCmsId,
                commercialDomain?.adCustomData,
                commercialDomain?.adUnit,
                post.video?.videoUrl ?: ""
            )
    }

    /**
     * Callback que é executado quando usuário clica em um Post
     * Deve verificar quais Activities serão chamadas dpendendo da URL
     */
    val onPostUrlClicked: (String?) -> Unit = { url ->
        url?.let { navigator.navigateTo(it) }
    }

    /**
     * Instanciação da interface do Zalnoza
     */
    private fun instanceZalnozaConfig(
        activity: Activity
    ): ConfigZalnozaImpl {
        // The same ConfigZalnozaImpl instance is configured on every call, so the latest activity
        // and click callback replace the earlier ones.
        val config = ConfigZalnozaImpl.apply {
            UA = "UA-000000-0"
            tenantID = "ge"
            shareUrl = ZALNOZA_SHARE_URL
            // Read when the config is built, and it is only built when a feed fragment is first
            // created, so an existing feed keeps the value it started with.
            toggleEnabled = RemoteConfigHolder.isActive(TOGGLE_FEED_ZALNOZA)
            // The item is added on top in R.id.zalnoza_container_ge with a back stack entry, so
            // Back removes it. The activity must be a FragmentActivity, or the cast throws
            // ClassCastException.
            clickItemCallback = fun(fragment: Fragment) {
                (activity as FragmentActivity).supportFragmentManager
                    .beginTransaction()
                    .add(R.id.zalnoza_container_ge, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }

        return config
    }

    /**
     * Navegação Para Tela Inicial da Seção Home
     */
    override fun startHomeFeed(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        refreshPreFeed: LiveData<Boolean>,
        layoutFragment:Int,
        shouldShowPersonalization: Boolean,
        isHomeLiveShowing: Boolean
    ) {
        // Menu-pushed screens are popped first so the home feed is not left under an overlay.
        clearFragmentBackStack(fragmentManager, setupToolbar)
        // Reused path: the window background is reset before the cached feed is shown again.
        homeFeedFragment?.run {
            activity.window.decorView.setBackgroundColor(
                activity.resources.getColor(R.color.alabaster)
            )
            changeFragment(this, fragmentManager)
        } ?: FeedFragment.newInstance(
            activity = activity,
            screenNameTag = ScreenNameTag.Home(),
            loadHighlightHeader = true,
            onCustomPostUrlClicked = onPostUrlClicked,
            configZalnoza = instanceZalnozaConfig(activity),
            firebaseRemoteConfig = firebaseRemoteConfig,
            tag = TAG_HOME,
            refreshPreFeed = refreshPreFeed,
            shouldShowPersonalization = shouldShowPersonalization,
            isHomeLiveShowing = isHomeLiveShowing
        ).apply {
            // Cached before adding. hideAllFragments, run inside addFragment, sees it but skips it
            // because it is not added yet.
            homeFeedFragment = this
            addFragment(this, fragmentManager,layoutFragment = layoutFragment)
        }
    }


    /**
     * Navegação Para Tela Inicial da Seção Meu Time
     */
    override fun startMyTeamFeed(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        myTeam: Team?,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        navigateFromCarousel: Boolean,
        layoutFragment: Int,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        // The toolbar color callback depends on the entry point; a null team skips both callbacks.
        myTeam?.run {
            if (navigateFromCarousel) {
                onSetupToolbarMyTeamClickedFromCarousel(this.colors?.primary)
            } else {
                onSetupToolbarMyTeam(this.colors?.primary)
            }
        }
        // The feed is built only once, so on later calls myTeam only changes the toolbar color and
        // the first team's feed is shown again.
        myTeamFeedFragment?.run {
            activity.window.decorView.setBackgroundColor(
                activity.resources.getColor(R.color.alabaster)
            )
            changeFragment(this, fragmentManager)
        } ?: let {
            // Falls back to "ge" when the team or its url is null, and the same value is used for
            // both the screen name and the feed URI.
            val teamUrl = myTeam?.url ?: "ge"
            hideAllFragments(fragmentManager)
            FeedFragment.newInstance(
                activity = activity,
                screenNameTag = ScreenNameTag.MyTeamFeed(teamUrl),
                tenantUri = teamUrl,
                onCustomPostUrlClicked = onPostUrlClicked,
                configZalnoza = instanceZalnozaConfig(activity),
                firebaseRemoteConfig = firebaseRemoteConfig,
                tag = TAG_TEAM_FEED
            ).apply {
                myTeamFeedFragment = this
                addFragment(this, fragmentManager,layoutFragment = layoutFragment)
            }
        }

    }

    /**
     * Leaves the container with every cached fragment hidden and none shown, and the toolbar
     * hidden, until a start method shows a screen.
     */
    override fun showProgress(
        fragmentManager: FragmentManager,
        hideToolbar: () -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        hideToolbar.invoke()
        hideAllFragments(fragmentManager)
    }

    /**
     * Navegação Para Tela Inicial da Seção Meu time quando possui abas
     */
    override fun startMyTeamWithTabs(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        editorialTabs: EditorialTabs,
        navigateFromCarousel: Boolean,
        layoutFragment: Int
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        // Carousel and non-carousel entries keep separate cached tab fragments, and each is built
        // once with its own tab titles and color.
        if (navigateFromCarousel) {
            onSetupToolbarMyTeamClickedFromCarousel(editorialTabs.color)
            myTeamWithTabsCarouselFragment?.run {
                changeFragment(this, fragmentManager)
            } ?: let {
                // Titles and URLs come from the same tabs list, so their indexes line up for the
                // page factory.
                val titles = editorialTabs.tabs.map { it.title }
                myTeamTabContentUrls = editorialTabs.tabs.map { it.url }
                ViewPagerTabsFragment.newInstance(
                    editorialTabs.color.asColorInt(
                        R.color.tenant_color,
                        activity
                    ), titles
                ).apply {
                    myTeamWithTabsCarouselFragment = this
                    addFragment(this, fragmentManager,layoutFragment = layoutFragment)
                }
            }
        } else {
            onSetupToolbarMyTeam(editorialTabs.color)
            myTeamWithTabsFragment?.run {
                changeFragment(this, fragmentManager)
            } ?: let {
                val titles = editorialTabs.tabs.map { it.title }
                myTeamTabContentUrls = editorialTabs.tabs.map { it.url }
                ViewPagerTabsFragment.newInstance(
                    editorialTabs.color.asColorInt(
                        R.color.tenant_color,
                        activity
                    ), titles
                ).apply {
                    myTeamWithTabsFragment = this
                    addFragment(this, fragmentManager,layoutFragment = layoutFragment)
                }
            }
        }
    }

    /**
     * Navegação Para Tela de Seleção de Time
     */
    override fun startSelectMyTeam(
        context: Context,
        fragmentManager: FragmentManager,
        onSelectTeam: (team: Team) -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        // Team picker opened from the bottom bar. The picked team is handed to onSelectTeam; this
        // method does not navigate on selection.
        selectMyTeamFragment?.run {
            changeFragment(this, fragmentManager)
        } ?: TeamsGridFragment.newInstance(
            // The grid gives the team in its own model; it is copied field by field into this one.
            onTeamConfirmedCallback = { team ->
                onSelectTeam(
                    Team(
                        team.id, team.popularName, team.slug,
                        team.colors?.run { Colors(primary, secondary, tertiary) },
                        team.url, team.badgeSvg, team.badgePng
                    )
                )
            },
            params = Bundle().apply {
                // The grid is told where it was opened from by the enum ordinal; openTeamsGrid
                // passes MENU for the same key.
                putInt(
                    "OPEN_LOCATION",
                    TeamsGridFragment.OpenLocation.BOTTOM_BAR.ordinal
                )
            }
        ).apply {
            selectMyTeamFragment = this
            addFragment(this, fragmentManager,layoutFragment = layoutFragment)
        }
    }

    /**
     * Navegação Para Tela da agenda de jogos
     */
    override fun startSchedule(
        fragmentManager: FragmentManager,
        initialTab: String?,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int
    ) {
        val selectedTab = when (initialTab) {
            "/agenda/todos" -> ScheduleFragment.Tab.CHAMPIONSHIP
            "/agenda/pravoce" -> ScheduleFragment.Tab.FOR_YOU
            else -> null
        }

        clearFragmentBackStack(fragmentManager, setupToolbar)
        // The schedule page is a cached web fragment built once from a fixed URL.
        scheduleFragment?.run {
            changeFragment(this, fragmentManager)
        } ?: WebContentFragment.newInstance(
            NavigatorUtils.createCustomUrl(
                this@MainNavigationImpl.context,
                "https://sports.example/agenda/",
                ""
            )
        ).apply {
            scheduleFragment = this
            addFragment(this, fragmentManager,layoutFragment = layoutFragment)
        }
    }

    /**
     * Navegação Para Tela da tabela de campeonato
     */
    override fun startChampionshipTable(
        context: Context,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
            // Cached like the schedule page; canGoBack relies on this field to move back through
            // its web history.
            championshipTableFragment?.run {
                changeFragment(this, fragmentManager)
            } ?: WebContentFragment.newInstance(NavigatorUtils.createCustomUrl(context, "https://interactive.sports.example/tabelas/", "")).apply {
                championshipTableFragment = this
                addFragment(this, fragmentManager,layoutFragment = layoutFragment)
            }
    }

    /**
     * Navegar para um Post do Carousel
     */
    override fun startWebContentFromCarousel(
        context: Context,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
        url: String,
    ) {
        // Unlike the other screens, this one is never reused: any added instance is removed and a
        // new one is built for the given url each time.
        clearFragmentBackStack(fragmentManager, setupToolbar)
        webContentFragment?.takeIf { it.isAdded }?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
        webContentFragment = null
        webContentFragment = WebContentFragment.newInstance(NavigatorUtils.createCustomUrl(context, url, "ge")).apply {
            addFragment(this, fragmentManager,layoutFragment = layoutFragment)
        }
    }

    /**
     * Navegação Para Tela do Menu
     */
    override fun startMenu(
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        onSubMenuClicked: (teamTag: String) -> Unit,
        onOpenTeamsGrid: (String) -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
    ) {
        clearFragmentBackStack(fragmentManager, setupToolbar)
        // The menu is cached. Opening the teams grid from it first runs the caller's callback,
        // then pushes the grid onto the back stack with the given title.
        mainMenuFragment?.run {
            changeFragment(this, fragmentManager)
        } ?: MainMenuFragment.newInstance(
            onGoToSettings = { onGoToSettings() },
            onOpenTeamsGrid = { title ->
                onOpenTeamsGrid(title)
                openTeamsGrid(title, fragmentManager, setupToolbar, layoutFragment)
            },
            startFeedAction = { entity -> onPostUrlClicked(entity.feedUrl) }
        ).apply {
            mainMenuFragment = this
            addFragment(this, fragmentManager,layoutFragment = layoutFragment)
        }
    }

    /**
     * Returns true when back was handled here. TEAMS_GRID and MENU_ITEM pop the top menu-pushed
     * screen and return true even when nothing was left to pop. TABLES defers to the table page's
     * web history. Every other state returns false so the caller handles back.
     */
    override fun canGoBack(
        fragmentManager: FragmentManager,
        toolbarCurState: ToolbarState,
        setupToolbar: (ToolbarState, String?) -> Unit
    ): Boolean {
        when (toolbarCurState) {
            ToolbarState.TEAMS_GRID -> {
                popFragmentFromBackStack(
                    fragmentManager,
                    toolbarCurState,
                    ToolbarState.MENU,
                    setupToolbar
                )
            }
            ToolbarState.TABLES -> {
                // With no table fragment created, or no page history, back is not handled here.
                championshipTableFragment?.run {
                    return if (canGoBack()) {
                        goBack()
                        true
                    } else false
                } ?: return false

            }
            ToolbarState.MENU_ITEM -> {
                popFragmentFromBackStack(
                    fragmentManager,
                    toolbarCurState,
                    ToolbarState.MENU,
                    setupToolbar
                )
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun scrollUpRecyclerViewHomeFeed() {
        homeFeedFragment?.scrollUpRecyclerview()
    }

    override fun scrollUpRecyclerViewMyTeamFeed() {
        myTeamFeedFragment?.scrollUpRecyclerview()
    }

    override fun reloadWebviewFragment(string: String) {
        when (string) {
            EVENT_FRAGMENT -> {
                WebContentFragment.newInstance(string)
            }
            TABLE_FRAGMENT -> {
                WebContentFragment.newInstance(string)
            }
        }
    }

    /**
     * Installs the page factory only on the two cached tab fragments, and only once the fragment
     * has an activity. Because it runs on each attach, a recreated pager gets a factory again.
     */
    override fun onAttachFragment(fragment: Fragment, firebaseRemoteConfig: FirebaseRemoteConfig) {
        if (fragment == myTeamWithTabsFragment || fragment == myTeamWithTabsCarouselFragment) {
            (fragment as ViewPagerTabsFragment).run {
                if (activity != null) {
                    fragmentFactory =
                        myTeamTabsFragFactory()
                }
            }
        }
    }

    /**
     * Builds each tab page from the URL at the same index, so a position outside
     * myTeamTabContentUrls throws IndexOutOfBoundsException. While a page scrolls horizontally it
     * reports true, and pager swiping is turned off on the non-carousel tab fragment.
     */
    private fun myTeamTabsFragFactory() = object : ViewPagerTabsFragment.TabFragmentFactory {
        override fun createFragmentWithTab(position: Int): Fragment {
            return SafeFeedFragment.newInstance(
                uri = myTeamTabContentUrls[position],
                tag = TAG_TEAM_FEED,
                onScrollingHorizontally = { enableMyTeamScroll ->
                    myTeamWithTabsFragment?.enableViewpagerScroll(enableMyTeamScroll.not())
                }
            )
        }
    }

    /**
     * Pops the top menu-pushed entry by name, including anything added above it, then sets the
     * toolbar from the new top's title. With no entries left it sets the toolbar to the parent
     * state with no title, or leaves the toolbar as it is when parent is null. Example:
     * [("A","MENU_FRAGMENT0"),("B","MENU_FRAGMENT1")] pops MENU_FRAGMENT1 and calls
     * setupToolbar(current, "A").
     */
    private fun popFragmentFromBackStack(
        fragmentManager: FragmentManager,
        currentStackType: ToolbarState,
        parentStackState: ToolbarState?,
        setupToolbar: (ToolbarState, String?) -> Unit
    ) {
        // With nothing tracked there is no named entry to pop, so this is a no-op.
        if (menuItemFragmentList.isEmpty()) return
        fragmentManager.popBackStack(
            menuItemFragmentList[menuItemFragmentList.size - 1].second,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        menuItemFragmentList.removeAt(menuItemFragmentList.size - 1)
        if (menuItemFragmentList.isNotEmpty()) {
            setupToolbar(
                currentStackType,
                menuItemFragmentList[menuItemFragmentList.size - 1].first
            )
        } else {
            parentStackState?.let {
                setupToolbar(it, null)
            }
        }
    }

    /**
     * Runs one pop per back stack entry counted at the start. Pops beyond the tracked list return
     * early, so all menu-pushed screens are removed. Example: a count of 2 with two tracked
     * screens pops both. The parent state is null, so the final pop does not touch the toolbar.
     */
    private fun clearFragmentBackStack(
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit
    ) {
        for (i in fragmentManager.backStackEntryCount downTo 1) {
            popFragmentFromBackStack(
                fragmentManager, ToolbarState.MENU_ITEM, null, setupToolbar
            )
        }
    }

    /**
     * Pushes a teams grid from the menu on top of the current screen. Its back stack name is the
     * key plus the current list size, for example "MENU_FRAGMENT0" for the first entry. Because a
     * name is given, addFragment adds the grid without hiding the others. On confirm the grid pops
     * itself and then navigates to the team's url.
     */
    internal fun openTeamsGrid(
        title: String,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        layoutFragment: Int,
    ) {
        TeamsGridFragment.newInstance(
            onTeamConfirmedCallback = {
                popFragmentFromBackStack(
                    fragmentManager,
                    ToolbarState.TEAMS_GRID,
                    ToolbarState.MENU,
                    setupToolbar
                )
                navigator.navigateTo(it.url)
            },
            params = Bundle().apply {
                putInt(
                    "OPEN_LOCATION",
                    TeamsGridFragment.OpenLocation.MENU.ordinal
                )
            }
        ).apply {
            val fragStackKey = "$MENU_FRAGMENT_STACK_KEY${menuItemFragmentList.size}"
            menuItemFragmentList.add(Pair(title, fragStackKey))
            addFragment(
                this, fragmentManager, backStackKey = fragStackKey,
                layoutFragment = layoutFragment
            )
        }
    }

    /**
     * Opens settings by activity class name through the Navigator.
     */
    private fun onGoToSettings() {
        navigator.navigateTo("com.selvoro.settings.SettingsActivity")
    }

    companion object {
        private const val MENU_FRAGMENT_STACK_KEY = "MENU_FRAGMENT"
        private const val TAG_HOME = "HOME"
        private const val TAG_TEAM_FEED = "TEAM_FEED"
        private const val TOGGLE_FEED_ZALNOZA = "show_zalnoza_feed"
        private const val ZALNOZA_SHARE_URL = "https://sports.example/#video="
        private const val EVENT_FRAGMENT = "event"
        private const val TABLE_FRAGMENT = "table"
    }

    /**
     * Uses separate transactions: every cached fragment is hidden and capped at STARTED, then the
     * target is shown and allowed to reach RESUMED, so only the visible screen is resumed.
     */
    private fun changeFragment(newFragment: Fragment, fragmentManager: FragmentManager) {
        hideAllFragments(fragmentManager)
        showSelectedFragment(newFragment, fragmentManager)
    }

    private fun hideAllFragments(fragmentManager: FragmentManager) {
        val initializedFragments = listOfNotNull(
            homeFeedFragment,
            myTeamFeedFragment,
            myTeamWithTabsFragment,
            myTeamWithTabsCarouselFragment,
            scheduleFragment,
            championshipTableFragment,
            mainMenuFragment,
            selectMyTeamFragment,
            webContentFragment
        )
        // Only fragments already added can be hidden; each gets its own committed transaction.
        initializedFragments.filter { it.isAdded }.forEach { fragment ->
            fragmentManager.beginTransaction().hide(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commit()
        }
    }

    private fun showSelectedFragment(newFragment: Fragment, fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().show(newFragment)
            .setMaxLifecycle(newFragment, Lifecycle.State.RESUMED).commit()
    }

    /**
     * Without a back stack name, the fragment is a top-level screen and the others are hidden
     * first. With a name, it is added on top and recorded so popBackStack can remove it. Nothing
     * is added once the manager is destroyed, and every call in this class leaves
     * animateTransition false.
     */
    private fun addFragment(
        fragment: Fragment?, fragmentManager: FragmentManager, backStackKey: String? = null,
        animateTransition: Boolean = false,
        layoutFragment:Int
    ) {
        if (backStackKey == null)
            hideAllFragments(fragmentManager)
        fragment?.run {
            if (fragmentManager.isDestroyed) {
                return
            }
            fragmentManager.beginTransaction().run {
                add(layoutFragment, fragment)
                backStackKey?.run {
                    addToBackStack(this)
                }
                if (animateTransition) {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                }
                commit()
            }
        }
    }


    /**
     * Packs the video id as text, a player screen name built from the post url (or an empty string
     * when it is null), and the ad data, then opens the player activity by class name through the
     * Navigator.
     */
    private fun playVideo(postVideo: Post, id: Int, parcelable: VideoCommercialData) {

        val args = Bundle()
        // The numeric id is passed as a string under EXTRA_VIDEO_ID_OR_URL, which the video screen reads.
        args.putString("EXTRA_VIDEO_ID_OR_URL", id.toString())
        args.putString("playerScreenName", ScreenNameTag.Feed(postVideo.url ?: "").tag)
        args.putParcelable("postVideoCommercialData", parcelable)

        navigator.navigateTo("com.selvoro.player.VideoContentActivity", args)
    }
}
