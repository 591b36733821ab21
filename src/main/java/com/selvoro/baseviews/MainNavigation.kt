/*
 * Declares the navigation contract the main screen calls to show its sections (menu, team picker,
 * home and team feeds, schedule, championship table, web content) and to handle scrolling, back
 * presses, post clicks and team styling. Every start method receives a FragmentManager, an @IdRes
 * layoutFragment id and a setupToolbar callback taking a ToolbarState and an optional String.
 */
package com.selvoro.baseviews

import android.app.Activity
import android.content.Context
import androidx.annotation.IdRes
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

	fun scrollUpRecyclerViewHomeFeed()

	fun scrollUpRecyclerViewMyTeamFeed()

	fun reloadWebviewFragment(url: String)

	fun startMenu(
		activity: AppCompatActivity,
		fragmentManager: FragmentManager,
		onSubMenuClicked: (String) -> Unit,
		onOpenTeamsGrid: (String) -> Unit,
		setupToolbar: (ToolbarState, String?) -> Unit,
		@IdRes layoutFragment: Int
	)

	fun startSelectMyTeam(
		context: Context,
		fragmentManager: FragmentManager,
		onSelectTeam: (Team) -> Unit,
		setupToolbar: (ToolbarState, String?) -> Unit,
		@IdRes layoutFragment: Int
	)

	/**
	 * refreshPreFeed defaults to a new LiveData already holding false, and isHomeLiveShowing
	 * defaults to false. layoutFragment has no default and comes after refreshPreFeed, so a Kotlin
	 * caller that skips refreshPreFeed must pass layoutFragment and the later arguments by name.
	 */
	fun startHomeFeed(
		activity: Activity,
		fragmentManager: FragmentManager,
		setupToolbar: (ToolbarState, String?) -> Unit,
		firebaseRemoteConfig: FirebaseRemoteConfig,
		refreshPreFeed: LiveData<Boolean> = MutableLiveData(false),
		@IdRes layoutFragment: Int,
		shouldShowPersonalization: Boolean,
		isHomeLiveShowing: Boolean = false
	)

	/**
	 * myTeam may be null. navigateFromCarousel defaults to false but sits before the required
	 * layoutFragment, as in startMyTeamWithTabs, so leaving it out means naming the later
	 * arguments.
	 */
	fun startMyTeamFeed(
		activity: Activity,
		fragmentManager: FragmentManager,
		setupToolbar: (ToolbarState, String?) -> Unit,
		myTeam: Team?,
		firebaseRemoteConfig: FirebaseRemoteConfig,
		navigateFromCarousel: Boolean = false,
		@IdRes layoutFragment: Int
	)

	fun startMyTeamWithTabs(
		activity: Activity,
		fragmentManager: FragmentManager,
		setupToolbar: (ToolbarState, String?) -> Unit,
		editorialTabs: EditorialTabs,
		navigateFromCarousel: Boolean = false,
		@IdRes layoutFragment: Int
	)

	/**
	 * initialTab may be null, and unlike most start methods this one takes no Context or Activity.
	 */
	fun startSchedule(
		fragmentManager: FragmentManager,
		initialTab: String?,
		setupToolbar: (ToolbarState, String?) -> Unit,
		@IdRes layoutFragment: Int
	)

	fun startChampionshipTable(
		context: Context,
		fragmentManager: FragmentManager,
		setupToolbar: (ToolbarState, String?) -> Unit,
		@IdRes layoutFragment: Int
	)

	fun showProgress(
		fragmentManager: FragmentManager,
		hideToolbar: () -> Unit,
		setupToolbar: (ToolbarState, String?) -> Unit
	)

	/**
	 * Gets the toolbar's current state along with setupToolbar, so an implementation can reset the
	 * toolbar while working out the Boolean result.
	 */
	fun canGoBack(
		fragmentManager: FragmentManager,
		toolbarCurState: ToolbarState,
		setupToolbar: (ToolbarState, String?) -> Unit
	): Boolean

	fun onAttachFragment(fragment: Fragment, firebaseRemoteConfig: FirebaseRemoteConfig)

	/**
	 * position may be null.
	 */
	fun handlePostClicks(post: Post, position: Int?)

	fun startWebContentFromCarousel(
		context: Context,
		fragmentManager: FragmentManager,
		setupToolbar: (ToolbarState, String?) -> Unit,
		@IdRes layoutFragment: Int,
		url: String
	)

	fun handleMyTeamStyles(styledDomain: StyledDomain?)

}
