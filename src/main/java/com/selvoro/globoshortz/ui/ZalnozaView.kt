/*
 * Renders the feed as a full-screen vertical pager whose pages are videos or ads, taken from the
 * view model's item list. Loading starts once on entry, and a loading screen shows while loading
 * or while the list is empty. Only the current page gets a live player or ad, and other pages show
 * a thumbnail or a plain dark box. Players live in one remembered map keyed by page: the scroll
 * collector destroys all but the current page's player when scrolling stops, and the disposer
 * destroys the rest when the view leaves.
 */
package com.selvoro.globoshortz.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.selvoro.globoshortz.advertise.AdView
import com.selvoro.globoshortz.components.LoadingScreen
import com.selvoro.globoshortz.components.VideoThumbnail
import com.selvoro.globoshortz.player.ZalnozaPlayerImpl
import com.selvoro.globoshortz.player.VideoPlayerContainer
import com.selvoro.globoshortz.utils.parseColorOrGray
import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel

import app.zalnoza.model.FeedItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * videoUrlToHighlight is used only by the initial load and is null by default.
 */
@Composable
fun ZalnozaView(
    fragmentManager: FragmentManager,
    viewModel: GloboZalnozaViewModel,
    videoUrlToHighlight: String? = null
) {
    val context = LocalContext.current

    // Both flows are collected as State, so a new list or loading flag recomposes the view and
    // updates the pager's page count.
    val zalnozaItems = viewModel.videos.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()

    // Keyed on Unit, so loading runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadVideos(context, videoUrlToHighlight)
    }

    // pageCount is a lambda reading the State, so the pager follows list size changes without
    // being recreated.
    val pagerState = rememberPagerState(pageCount = { getZalnozaCount(zalnozaItems) })

    // Written by the scroll collector and passed to each video player container.
    val isScrolling = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Remembered so the same map survives recomposition, and the player containers, the scroll
    // releaser and the disposer all share it.
    val playersMap = remember { mutableMapOf<Int, ZalnozaPlayerImpl>() }

    // snapshotFlow emits when isScrollInProgress changes, so the releaser runs at each start and
    // stop of a scroll.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.isScrollInProgress }
            .collect(ScrollPlayerReleaser(isScrolling, pagerState, playersMap))
    }

    // Keyed on Unit, so all remaining players are destroyed only when ZalnozaView leaves
    // composition.
    DisposableEffect(Unit) {
        disposePlayers(playersMap)
    }



    // This early return sits after every remember and effect, so those calls keep the same order
    // whether or not the pager is shown.
    if (isLoadingState(loading) || getZalnozaCount(zalnozaItems) == 0) {
        LoadingScreen()
        return
    }

    // beyondViewportPageCount = 1 composes one neighbour page on each side, and those neighbours
    // render only thumbnails or placeholders.
    VerticalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        pageSize = PageSize.Fill,
        beyondViewportPageCount = 1,
        pageSpacing = 0.dp
    ) { page ->
        val itemList = getZalnozaItems(zalnozaItems)
        // Skips a page index that outlives a shrunk list, for example after an entry is removed.
        if (page < itemList.size) {
            when (val item = itemList[page]) {
                is FeedItem.VideoItem -> {
                    val isVisible = page == pagerState.currentPage

                    if (isVisible) {
                        // key(page) ties the player container and its effect to this page index so
                        // their remembered state is not reused for another page.
                        key(page) {

                            VideoPlayerContainer(
                                fragmentManager,
                                item.video,
                                pagerState,
                                page,
                                playersMap,
                                scope,
                                viewModel,
                                isScrolling
                            )

                            // Runs each time this page becomes current, since the keyed block
                            // leaves composition whenever the page is not visible.
                            LaunchedEffect(page) PageItemEffect@{
                                PageItemEffect(viewModel, item, page)
                            }
                        }
                    } else {
                        // Non-current video pages show only a still thumbnail, so no player is
                        // composed for them.
                        VideoThumbnail(
                            video = item.video
                        )
                    }
                }
                is FeedItem.AdItem -> {
                    val isVisible = page == pagerState.currentPage

                    // Here key wraps both branches, unlike the video case where it wraps only the
                    // visible branch.
                    key(page) {
                        if (isVisible) {
                            AdView(
                                modifier = Modifier.fillMaxSize(),
                                adItem = item,
                                viewModel = viewModel,
                                context = context,
                                onAdError = { type ->

                                    scope.launch {
                                        // On an ad error, this page's index goes to the view
                                        // model's removal call.
                                        onPageChanged(viewModel, page)
                                    }

                                },
                                onVideoEnd = {
                                    scrollToNextPage(scope, page, pagerState, zalnozaItems)
                                }
                            )
                        } else {
                            // Off-screen ad pages draw an empty box in a fixed dark colour instead
                            // of loading the ad.
                            Box(Modifier.fillMaxSize().background(parseColorOrGray("#272727")),
                                contentAlignment = Alignment.TopStart) {  }
                        }
                    }
                }
            }
        }
    }
}

/**
 * These helpers read State.value, so calling them during composition subscribes the caller to
 * changes.
 */
internal fun getZalnozaCount(zalnozaItems: State<List<FeedItem>>): Int = zalnozaItems.value.size

internal fun getZalnozaItems(zalnozaItems: State<List<FeedItem>>): List<FeedItem> = zalnozaItems.value

internal fun isLoadingState(loading: State<Boolean>): Boolean = loading.value

/**
 * Wraps the remembered map in a PlayersDisposer, whose dispose Compose calls when this effect
 * leaves composition.
 */
private fun DisposableEffectScope.disposePlayers(playersMap: MutableMap<Int, ZalnozaPlayerImpl>): DisposableEffectResult = PlayersDisposer(playersMap)

/**
 * Launches in the remembered scope because onVideoEnd is a plain callback while
 * animateScrollToPage suspends.
 */
private fun scrollToNextPage(
    scope: CoroutineScope,
    page: Int,
    pagerState: PagerState,
    zalnozaItems: State<List<FeedItem>>
) = scope.launch {
    ScrollToNextEffect(page, pagerState, zalnozaItems)
}

/**
 * Suspending wrapper launched from the ad error callback.
 */
private suspend fun onPageChanged(viewModel: GloboZalnozaViewModel, page: Int) = PageSelectedEffect(viewModel, page)
