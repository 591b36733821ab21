/*
 * Drives the home screen's heart-team block. It loads block data through HeartTeamBlockUseCase
 * into a StateFlow the UI collects, and turns header, see-more, rails and highlight clicks into
 * navigation and tracking calls. Loading runs on creation, on every onResume and on reload. Each
 * run first emits a loading HeartItemBlock, then either the fresh result or the last successful
 * one. A successful load also stores the auto-next playlist that highlight video clicks may
 * attach.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.HeartItemBlock
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.HeartTeamBlockUseCase
import com.selvoro.appsplatform.main.newhome.heartteamblock.tracking.HeartTeamBlockTracking
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.usecase.InAppReviewUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.toAutoNextPlaylist
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HeartTeamBlockViewModel(
    private val heartTeamBlockUseCase: HeartTeamBlockUseCase,
    private val tracking: HeartTeamBlockTracking,
    private val navigator: Navigator,
    private val inAppReviewUseCase: InAppReviewUseCase
) : BaseViewModel() {

    /**
     * Holds a default HeartItemBlock until the first load emits.
     */
    private val _heartBlockItemState: MutableStateFlow<HeartItemBlock> = MutableStateFlow(HeartItemBlock())
    val heartBlockItemState: StateFlow<HeartItemBlock>
        get() = _heartBlockItemState

    var feedUrlOrigin: String = ""
    private var autoNextPlaylist: ArrayList<VideoContentDomain>? = null
    /**
     * Remembers the last successful block so a failed load restores earlier content instead of
     * staying in the loading state; before any success it is the default HeartItemBlock.
     */
    private var lastHeartBlockItem: HeartItemBlock = HeartItemBlock()
    /**
     * Read once, when the view model is built, so later remote-config changes don't affect this
     * instance.
     */
    private val enableAutoNext = FirebaseRemoteConfig.getInstance().getBoolean("enable_autonext_home")

    init {
        getHeartTeamBlockInfo()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        getHeartTeamBlockInfo()
    }

    /**
     * Every call launches a separate coroutine, so overlapping loads (init, then onResume) can run
     * together, and whichever finishes last sets the state.
     */
    private fun getHeartTeamBlockInfo() = viewModelScope.launch {
        _heartBlockItemState.emit(HeartItemBlock(isLoading = true))

        heartTeamBlockUseCase.getItems()
            .fold(
                { heartBlockItem ->
                    lastHeartBlockItem = heartBlockItem
                    _heartBlockItemState.emit(heartBlockItem)
                    // A failed load leaves this as it was, so it keeps the playlist from the most
                    // recent success, or null if none succeeded.
                    autoNextPlaylist = heartBlockItem.autoNextPlaylist.toAutoNextPlaylist()
                },
                { exception ->
                    Logger.d(exception)
                    // Re-emitting the previous block clears the loading flag emitted at the start
                    // of this run.
                    _heartBlockItemState.emit(lastHeartBlockItem)
                }
            )
    }

    fun reload() {
        getHeartTeamBlockInfo()
    }

    fun onHeaderClick() {
        navigateToTeamFeed()
        tracking.trackHeaderClick()
    }

    private fun navigateToTeamFeed() {
        // When the use case gives no feed URL nothing navigates, but the callers still send their
        // tracking event.
        heartTeamBlockUseCase.getFeedUrlUrl()?.let { feedUrl ->
            navigator.navigateTo(feedUrl)
        }
    }

    fun onSeeMoreCardClick() {
        navigateToTeamFeed()
        tracking.trackSeeMoreCardClick()
    }

    fun onView() {
        tracking.trackView()
    }

    fun onClickRailsItem(item: Item, position: Int) {
        when (item.feedType) {
            FeedType.VIDEO -> {
                // The id wins over the URL when both exist; for example, id 42 gives "42".
                val videoIdOrUrl = item.video?.id?.toString() ?: item.video?.url
                videoIdOrUrl?.let {
                    navigator.navigateTo(
                        "com.selvoro.player.VideoContentActivity",
                        Bundle().apply {
                            putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                            putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                            putString("EXTRA_VIDEO_ID_OR_URL", videoIdOrUrl)
                        }
                    )
                }
            }
            // Sports events navigate with the match URL only, with no extras and no review
            // counter.
            FeedType.SPORTS_EVENT -> {
                item.match?.url?.let {
                    navigator.navigateTo(it)
                }
            }
            else -> {
                item.url?.let {
                    navigator.navigateTo(
                        it,
                        bundleOf("EXTRA_URl_ORIGIN" to it)
                    )
                    // Only this branch counts toward the in-app review; video and sports-event
                    // clicks don't.
                    postClickEvent()
                }
            }
        }
        // Runs for every click, even when a missing id or URL meant nothing was opened.
        tracking.railsItemClickTracking(item, position)
    }

    private fun postClickEvent() {
        inAppReviewUseCase.setContentAlreadyReadCounter()
    }

    fun onClickHighlightItem(item: Item) {
        when (item.feedType) {
            FeedType.VIDEO -> {
                val videoIdOrUrl = item.video?.id?.toString() ?: item.video?.url
                videoIdOrUrl?.let {
                    navigator.navigateTo(
                        "com.selvoro.player.VideoContentActivity",
                        Bundle().apply {
                            putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                            putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                            putString("EXTRA_VIDEO_ID_OR_URL", videoIdOrUrl)
                            // autoNextPlaylist may still be null here if no load has succeeded
                            // yet.
                            if (enableAutoNext) {
                                putBoolean("EXTRA_ENABLE_AUTO_NEXT", true)
                                putParcelableArrayList("EXTRA_AUTO_NEXT_PLAYLIST", autoNextPlaylist)
                            }
                        }
                    )
                }
            }
            else -> {
                item.url?.let {
                    navigator.navigateTo(
                        it,
                        bundleOf("EXTRA_URl_ORIGIN" to it)
                    )
                    postClickEvent()
                }
            }
        }
        tracking.highLightItemClickTracking(item)
    }
}
