/*
 * Turns bottom-navigation selections into screen changes, either through the subclass's own
 * starters or through MainNavigation, and then sets the toolbar state for the chosen screen.
 * Subclasses supply the navigation object, the container id passed as layoutFragment and the
 * toolbar hooks. The setupToolbar lambda is handed to MainNavigation so that opened screens can
 * change the toolbar later.
 */
package com.selvoro.baseviews

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dortavik.analytics.AnalyticsProvider

abstract class BaseFeedActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private var toolbarCurState = ToolbarState.HOME_FEED

    abstract val mainNavigation: MainNavigation
    abstract val layoutFragment: Int
    abstract fun setupBottomNavigation()
    abstract val onSetupToolbarMyTeam: (String?) -> Unit
    abstract val onSetupToolbarMyTeamClickedFromCarousel: (String?) -> Unit
    abstract fun startHomeFeed()
    abstract fun startMyTeam()
    abstract fun resetEditorialColor()

    /**
     * Empty here, so toolbar changes only appear in subclasses that override this method.
     */
    open fun setupToolbar(
        toolbarState: ToolbarState,
        title: String? = null
    ) {
    }

    /**
     * Forwards to the overridable method, so every screen that receives this lambda reaches the
     * subclass's override.
     */
    open val setupToolbar: (ToolbarState, String?) -> Unit = { toolbarState, title ->
        setupToolbar(toolbarState, title)
    }

    /**
     * Every path returns true, unknown item ids included, so the tapped item is always shown as
     * selected.
     */
    open fun getNavbar(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.home -> {
                startHomeFeed()
                return true
            }
            R.id.shield -> {
                startMyTeam()
                return true
            }
            R.id.event -> {
                startSchedule(layoutFragment)
                return true
            }
            R.id.table -> {
                startChampionshipTable(layoutFragment)
                return true
            }
            // Only the menu item records an analytics view, and it reaches the final return
            // instead of returning in its branch.
            R.id.menu -> {
                startMenu(layoutFragment)
                trackView("menu")
            }
        }
        return true
    }

    private fun trackView(screenView: String) {
        AnalyticsProvider.trackView(screenView)
    }

    open fun startSchedule(layoutFragment: Int) {
        // Removing the extra once it is read means a launch tab applies only to the first schedule
        // opening; later openings pass null.
        val tab: String? = intent.extras?.getString("FRAGMENT_INITIAL_TAB")
        intent.removeExtra("FRAGMENT_INITIAL_TAB")
        mainNavigation.startSchedule(
            supportFragmentManager,
            tab,
            setupToolbar,
            layoutFragment
        )
        setupToolbar(ToolbarState.SCHEDULE)
    }

    open fun startChampionshipTable(layoutFragment: Int) {
        mainNavigation.startChampionshipTable(
            this,
            supportFragmentManager,
            setupToolbar,
            layoutFragment
        )
        setupToolbar(ToolbarState.TABLES)
    }

    open fun startMenu(layoutFragment: Int) {
        // The first callback shows a menu item's title in a MENU_ITEM toolbar, and the second
        // switches to the teams grid toolbar.
        mainNavigation.startMenu(
            this,
            this.supportFragmentManager,
            {
                setupToolbar(ToolbarState.MENU_ITEM, it)
            },
            {
                onOpenTeamsGrid(it)
            },
            setupToolbar,
            layoutFragment
        )
        setupToolbar(ToolbarState.MENU)
        resetEditorialColor()
    }

    /**
     * Sets the grid title in the toolbar and, as with the menu, drops the editorial color.
     */
    open fun onOpenTeamsGrid(title: String) {
        setupToolbar(ToolbarState.TEAMS_GRID, title)
        resetEditorialColor()
    }

    companion object {
        const val DEFAULT_TOOLBAR_LOGO_COLOR: String = "#06AA48"
    }
}
