/*
 * Routes bottom navigation taps to abstract start methods that each subclass supplies, passing the
 * shared layoutFragment container id to the table, schedule and zalnoza screens.
 * onNavigationItemSelected delegates to getNavbar and always reports the tap as handled. The menu
 * and teams-grid openers first set a toolbar state and then reset the editorial color, in that
 * order.
 */
package com.selvoro.core

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvoro.baseviews.MainNavigation
import com.selvoro.baseviews.ToolbarState

/**
 * BaseFeedActivity is the base class for feed activities.
 *
 *
 * It holds the bottom navigation bar logic and the toolbar state.
 */
abstract class BaseFeedActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private var toolbarCurState = ToolbarState.HOME_FEED

    abstract val mainNavigation: MainNavigation

    companion object {
        /**
         * Public color constant in #RRGGBB form.
         */
        const val DEFAULT_TOOLBAR_LOGO_COLOR = "#06AA48"
    }

    abstract fun setupBottomNavigation()

    /**
     * The default lambda forwards to the three-argument setupToolbar with currentViewStatus left
     * null. The call inside resolves to the member function, not back to this property, because
     * Kotlin prefers a member function over invoking a property of function type.
     */
    open val setupToolbar: (state: ToolbarState, team: String?) -> Unit = { state, team ->
        setupToolbar(state, team)
    }
    
    abstract val layoutFragment: Int
    abstract fun startHomeFeed(onBottomBarClick: Boolean)
    abstract fun startChampionshipTable(layoutFragment: Int)
    abstract fun startSchedule(layoutFragment: Int)
    abstract fun startZalnoza(layoutFragment: Int)
    abstract fun startMyTeam()
    abstract fun resetEditorialColor()
    abstract val onSetupToolbarMyTeam: (String?) -> Unit
    abstract val onSetupToolbarClickedFromCarouselOrMenu: (String?, String, CurrentViewStatus?) -> Unit

    /**
     * The base implementation does nothing, so the toolbar changes asked for by startMenu and
     * onOpenTeamsGrid take effect only when a subclass overrides this.
     */
    open fun setupToolbar(
        toolbarState: ToolbarState,
        title: String? = null,
        currentViewStatus: CurrentViewStatus? = null
    ) {
        // No-op
    }

    /**
     * Checks the item id against each known menu id in turn, and the first match starts that
     * screen. An unknown id starts nothing but still returns true, so every path returns true.
     * Example: an item with R.id.event calls startSchedule(layoutFragment).
     */
    open fun getNavbar(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId

        if (id == R.id.home) {
            startHomeFeed(true)
            return true
        }

        if (id == R.id.shield) {
            this.startMyTeam()
            return true
        }

        if (id == R.id.zalnoza) {
            startZalnoza(layoutFragment = layoutFragment)
            return true
        }

        if (id == R.id.event) {
            startSchedule(layoutFragment = layoutFragment)
            return true
        }

        if (id == R.id.table) {
            startChampionshipTable(
                layoutFragment = layoutFragment,
            )
            return true
        }
        return true
    }


    /**
     * The getNavbar result is ignored; returning true tells BottomNavigationView to show the
     * tapped item as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        getNavbar(menuItem)
        return true
    }

    open fun startMenu(layoutFragment: Int) {
        setupToolbar(ToolbarState.MENU)
        resetEditorialColor()
    }

    open fun onOpenTeamsGrid(title: String) {
        setupToolbar(ToolbarState.TEAMS_GRID, title)
        resetEditorialColor()
    }
}
