/*
 * Backs the home screen. Tab data comes from tabFeedManager, which is filled once onSetupTabs
 * hands it this view model. Scroll deltas passed to updateScrollCount toggle the collapsible
 * header and carousel together. getEntitiesList loads the user's entities into a Compose snapshot
 * list and saves favorites as the team. onCreate posts the first personalization tooltip state.
 * The other methods forward to navigation, analytics, install-flag and notification-opt-in
 * collaborators.
 */
package com.selvoro.home

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseFeedViewModel
import com.selvoro.baseviews.TabFeedManager
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.usecase.HeaderUseCase
import com.selvoro.domain.usecase.installationmanager.IsItAlreadyInstalledUseCase
import com.selvoro.domain.usecase.installationmanager.SetToInstalledUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.domain.usecase.urban.UrbanRepository
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.navigation.Navigator
import com.selvoro.navigation.data.SharedPreferencesManager
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val saveMyTeamUseCase: SaveMyTeamUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val isItAlreadyInstalledUseCase: IsItAlreadyInstalledUseCase,
    private val navigator: Navigator,
    private val tabFeedManager: TabFeedManager,
    private val googleTagManager: GoogleTagManager,
    private val headerUseCase: HeaderUseCase,
    private val setToInstalledUseCase: SetToInstalledUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val urbanRepository: UrbanRepository,
) : BaseFeedViewModel() {
    /**
     * Both tab LiveData objects belong to tabFeedManager and only emit after onSetupTabs has run.
     */
    val noTabsLiveData: LiveData<String> = tabFeedManager.noTabsLiveData
    val tabsLiveData: LiveData<EditorialTabs> = tabFeedManager.tabsLiveData

    /**
     * Adds up every dy, so it can go negative after upward scrolls; header visibility is decided
     * from each single dy, not from this total.
     */
    var scrollCount: Int = 0
        private set
    /**
     * Read once, when the view model is built, from the system display metrics.
     */
    val viewportHeight = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Starts as true, so the header and carousel show before any scroll event arrives.
     */
    private val mutableShowCollapsibleHeader = MutableLiveData<Boolean>(true)
    val showCollapsibleHeader: LiveData<Boolean> get() = mutableShowCollapsibleHeader
    private val mutableShowCollapsibleCarousel = MutableLiveData<Boolean>(true)
    val showCollapsibleCarousel: LiveData<Boolean> get() = mutableShowCollapsibleCarousel
    private val mutableEditorialColor = MutableLiveData<String>()
    override val editorialColor: LiveData<String> get() = mutableEditorialColor

    private val _showPersonalizationTooltip = MutableLiveData<Boolean>()
    val showPersonalizationTooltip: LiveData<Boolean> get() = _showPersonalizationTooltip

    var alreadyShowTouchPoint: Boolean = false

    companion object {
        /**
         * Per-event dy thresholds: a step of 48 or more hides the header, and a step of 0 or less
         * shows it again.
         */
        private const val SCROLL_TO_HIDE = 48
        private const val SCROLL_TO_SHOW = 0
        private const val GET_PERSONALIZATION = "GET_PERSONALIZATION"
    }

    /**
     * Compose observes this list; it is refreshed by clear followed by addAll, so observers see
     * the new content replace the old.
     */
    val _entityListPreferences: SnapshotStateList<Entity> = mutableStateListOf<Entity>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setPersonalizationTooltipVisibility()
    }

    fun navigateToPersonalizationFlow(bundle: Bundle) {
        navigator.navigateTo(
            uri = "com.selvoro.personalization.ui.flow.PersonalizationFlowActivity",
            params = bundle,
        )
    }

    fun onSetupTabs(url: String) {
        tabFeedManager.onSetupTabs(url, this)
    }

    fun hasTeamSelected() = getMyTeamUseCase.execute() != null

    fun getMyTeam() = getMyTeamUseCase.execute()

    // Uses the locally stored entities first; falls back to the remote ones when a glbid is given.
    fun getEntitiesList(glbid: String) {
        viewModelScope.launch {
            // An empty local list counts as no data, so the run branch tries the remote source.
            personalizationUseCase.getUserEntities().takeIf { it.isNotEmpty() }
                ?.let { entityList ->
                    entityList.forEach {
                        // Every favorite is passed to saveMyTeam in list order, while the remote
                        // path saves only the first favorite.
                        if (it.isFavorite) {
                            saveMyTeam(Team.createTeam(it))
                        }
                    }
                    // The pre-feed refresh is posted before the list is replaced.
                    refreshPreFeed.postValue(true)
                    _entityListPreferences.clear()
                    _entityListPreferences.addAll(entityList)
                } ?: run {
                // Without a glbid there is nothing to fetch remotely, so the list just ends up
                // empty.
                if (glbid.isEmpty()) {
                    _entityListPreferences.clear()
                    _entityListPreferences.addAll(emptyList())
                } else {
                    // The first fold lambda handles success and the second handles failure; an
                    // empty remote result changes nothing and posts no refresh.
                    personalizationUseCase.getRemoteUserEntities(glbid)
                        .fold({ remoteEntities ->
                            remoteEntities.takeIf { it.isNotEmpty() }
                                ?.let {
                                    // Notification tags are registered only for entities that come
                                    // from the remote source.
                                    personalizationUseCase.registerTagsForNotification(remoteEntities)

                                    remoteEntities.firstOrNull { it.isFavorite }
                                        ?.let { entity ->
                                            saveMyTeam(Team.createTeam(entity))
                                        }
                                    refreshPreFeed.postValue(true)
                                    _entityListPreferences.clear()
                                    _entityListPreferences.addAll(remoteEntities)
                                }
                        }, {
                            // On failure the error is only logged, and the current list stays as
                            // it was.
                            Timber.tag(GET_PERSONALIZATION).e(it)
                        })
                }
            }
        }
    }

    fun onShowFinalUriContent(finalUri: String) {
        navigator.navigateTo(finalUri)
    }

    fun saveMyTeam(team: Team) {
        saveMyTeamUseCase.execute(team)
    }

    fun updateScrollCount(dy: Int) {
        scrollCount += dy
        // Example with the header shown: dy = 60 hides both views, dy = 20 matches neither branch,
        // and a later dy = -5 shows both again; the != checks stop the same value from being
        // posted twice.
        when {
            (mutableShowCollapsibleHeader.value != true) && (dy <= SCROLL_TO_SHOW) -> {
                mutableShowCollapsibleHeader.postValue(true)
                mutableShowCollapsibleCarousel.postValue(true)
            }

            (mutableShowCollapsibleHeader.value != false) && (dy >= SCROLL_TO_HIDE) -> {
                mutableShowCollapsibleHeader.postValue(false)
                mutableShowCollapsibleCarousel.postValue(false)
            }
        }
    }

    override fun setEditorialColor(color: String) {
        // postValue lets the feed set the color from any thread.
        mutableEditorialColor.postValue(color)
    }

    /**
     * Posts the use case's answer as it stands at onCreate; later changes only show up through
     * shouldShowPersonalizationTooltip, which asks again on each call.
     */
    private fun setPersonalizationTooltipVisibility() = _showPersonalizationTooltip.postValue(headerUseCase.shouldPersonalizationShowTooltip())

    fun shouldShowPersonalizationTooltip() = headerUseCase.shouldPersonalizationShowTooltip()

    fun setPersonalizationTooltipAsAlreadyShown() {
        // Marks the tooltip as done in headerUseCase; showPersonalizationTooltip is not updated
        // here.
        headerUseCase.setPersonalizationTooltipToDone()
    }

    fun trackTooltipLoginClick() {
        googleTagManager.trackEventToAllServices(
            screenName = null,
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipLoginClick(),
            label = EventLabelTag.TooltipLoginLabel(),
            property = null,
        )
    }

    /**
     * Uses the same category and action as the login click, so only the label tells the two events
     * apart.
     */
    fun trackTooltipRemindLaterClick() {
        googleTagManager.trackEventToAllServices(
            screenName = null,
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipLoginClick(),
            label = EventLabelTag.TooltipLaterLabel(),
            property = null,
        )
    }

    /**
     * Counted as a tooltip close, again with the login-click action.
     */
    fun trackOutsideOverlayClick() {
        googleTagManager.trackEventToAllServices(
            screenName = null,
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipLoginClick(),
            label = EventLabelTag.TooltipCloseLabel(),
            property = null,
        )
    }

    /**
     * The one tooltip event that uses the view action, not the click action.
     */
    fun trackLoginToolTip() {
        googleTagManager.trackEventToAllServices(
            screenName = null,
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipLoginView(),
            label = EventLabelTag.TooltipEmptyLabel(),
            property = null,
        )
    }

    /**
     * Paired with setToInstalled to read and set the install flag.
     */
    fun isItAlreadyInstalled(): Boolean {
        return isItAlreadyInstalledUseCase()
    }

    fun setToInstalled() {
        setToInstalledUseCase()
    }

    fun isHomeLiveShowingUp() = sharedPreferencesManager.getIsHomeLiveShowingUp()

    fun isNotificationOptedIn() = urbanRepository.isUserNotificationsEnabled()

    /**
     * The result of the system permission prompt is stored as the user's notification opt-in.
     */
    fun onNotificationPermissionGranted() {
        urbanRepository.setUserNotificationsEnabled(true)
    }

    fun onNotificationPermissionDenied() {
        urbanRepository.setUserNotificationsEnabled(false)
    }
}
