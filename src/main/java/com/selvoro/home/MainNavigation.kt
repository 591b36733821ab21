/*
 * Declares the navigation contract for the home area. Each start method (home feed, team
 * selection, team feed, team tabs, schedule, championship table, menu) receives a FragmentManager
 * plus a setupToolbar callback that takes a ToolbarState and an optional string. Other members act
 * on screens that are already open: they scroll a feed to the top, reload a web view from a URL,
 * react to post clicks and team styles, show progress, and decide back navigation.
 */
package com.selvoro.home

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.entity.mosaicteams.Team
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.StyledDomain

interface MainNavigation {

    /**
     * When refreshPreFeed is omitted, Kotlin evaluates the default on every call, so each call
     * gets a new MutableLiveData holding false that the caller holds no reference to.
     */
    fun startHomeFeed(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        refreshPreFeed: LiveData<Boolean> = MutableLiveData(false)
    )

    fun startSelectMyTeam(
        context: Context,
        fragmentManager: FragmentManager,
        onSelectTeam: (Team) -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit,
    )

    fun startMyTeamFeed(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        myTeam: Team,
        firebaseRemoteConfig: FirebaseRemoteConfig
    )

    fun reloadWebviewFragment(
        webviewUrl: String
    )

    fun scrollUpRecyclerViewHomeFeed()

    fun scrollUpRecyclerViewMyTeamFeed()

    fun startMyTeamWithTabs(
        activity: Activity,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit,
        editorialTabs: EditorialTabs
    )

    fun startSchedule(
        fragmentManager: FragmentManager,
        initialTab: String,
        setupToolbar: (ToolbarState, String?) -> Unit
    )

    fun startChampionshipTable(
        context: Context,
        fragmentManager: FragmentManager,
        setupToolbar: (ToolbarState, String?) -> Unit
    )

    fun startMenu(
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        onSubMenuClicked: (String) -> Unit,
        onOpenTeamsGrid: (String) -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit,
    )

    fun handlePostClicks(post: Post, position: Int?)
    fun handleMyTeamStyles(styledDomain: StyledDomain)

    fun onAttachFragment(
        fragment: Fragment,
        firebaseRemoteConfig: FirebaseRemoteConfig
    )

    fun showProgress(
        fragmentManager: FragmentManager,
        hideToolbar: () -> Unit,
        setupToolbar: (ToolbarState, String?) -> Unit
    )

    /**
     * Receives the toolbar state currently shown along with setupToolbar, so the screen revealed
     * by going back can be given its toolbar, and returns a Boolean to the caller.
     */
    fun canGoBack(
        fragmentManager: FragmentManager,
        toolbarCurState: ToolbarState,
        setupToolbar: (ToolbarState, String?) -> Unit
    ): Boolean
}
