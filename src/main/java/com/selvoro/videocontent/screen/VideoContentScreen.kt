/*
 * Renders a video page in Compose: a player area whose height follows the current video's
 * orientation and, below it, an optional lazy playlist. VideoContentScreen owns the height state
 * and passes resize callbacks into VideoPlayer and Body. VideoPlayer stacks a placeholder, the
 * player, auto-next, error and cast overlays, and registers player event listeners through the
 * private handlers further down. Those handlers call the fragment and write view-model state such
 * as the current index, the event, the playback position and the error flag. Composables read that
 * state through remember, so they recompose when a handler writes to it.
 */
package com.selvoro.videocontent.screen

import android.os.Bundle
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

import app.videocontent.VideoContentAggregator
import analytics2.VideoAnalytics

import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.StringIds
import com.selvoro.videocontent.VideoContentFragment
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.component.player.PlayerCast
import com.selvoro.videocontent.component.player.PlayerError
import com.selvoro.videocontent.component.player.PlayerPlaceHolder
import com.selvoro.videocontent.component.player.SetIconWithTitleText
import com.selvoro.videocontent.component.player.VideoPlayer as videoPlayer
import com.selvoro.videocontent.core.util.PlayerCommand
import com.selvoro.videocontent.core.util.ViewPort
import com.selvoro.videocontent.domain.model.VideoContentDomain

import io.meltaria.player.Player
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun VideoContentScreen(
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    playlistModel: VideoContentAggregator?,
    onVideoSelected: (VideoContentDomain) -> Unit = {},
    isDarkMode: Boolean,
    skipLoading: Boolean,
    skipPadding: Boolean = false
) {
    // The player comes from the fragment, not from a parameter; VideoPlayer later casts it to
    // Fragment and subscribes its events.
    val player = fragment.player
    val scope = rememberCoroutineScope()
    // With skipPadding the screen sits on half-transparent black; otherwise it uses the theme
    // surface colour.
    val surfaceBackground = if (skipPadding) Color.Black.copy(alpha = 0.5f) else MaterialTheme.colors.surface

    Surface(color = surfaceBackground) {
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        // Heights are kept in pixels because nested-scroll offsets arrive in pixels, so the scroll
        // connection can add them directly.
        val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
        // Worked example for a 1080 px wide screen: expanded = 1620 px and collapsed = 607.5 px.
        // Both are remembered without keys, so they are computed once when this composable enters
        // the composition.
        var expandedHeight = remember { 1.5f * screenWidthPx }
        var collapsedHeight = remember { 0.5625f * screenWidthPx }
        // Target height in pixels. The scroll connection and every video-change callback write it,
        // and animatedHeight follows it.
        val videoHeight = remember { mutableFloatStateOf(expandedHeight) }
        val isVertical = remember { mutableStateOf(false) }
        // Runs on first composition and again whenever the key differs at recomposition. It resets
        // the height to the expanded value but never below the collapsed one.
        LaunchedEffect(expandedHeight) {
            videoHeight.floatValue = expandedHeight.coerceAtLeast(collapsedHeight)
        }
        val isAnimating = remember { mutableStateOf(false) }
        // The view model's getErrorShown state acts as the fullscreen flag here: it makes the
        // player fill the screen, centres the column and hides the playlist.
        val isInFullscreen = viewModel.getErrorShown()
        // Converts the pixel target to dp and animates towards it. Its value is only used once
        // isAnimating is true.
        val animatedHeight = animateDpAsState(
            targetValue = with(density) { videoHeight.floatValue.toDp() },
            label = "AnimatedVideoHeight"
        )
        val listState = rememberLazyListState()
        // Shrinks or grows the video between its collapsed and expanded height while the playlist scrolls
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // A positive y means the user drags content downwards. While the list is not
                    // at its first item, nothing is consumed, so the list scrolls back to the top
                    // before the video starts growing.
                    if (available.y > 0 && listState.firstVisibleItemIndex > 0) return Offset.Zero
                    val currentHeight = videoHeight.floatValue
                    // Clamps to the range [collapsed, expanded]. Example: current 1000 px,
                    // available.y = -500 and collapsed 607.5 px give a new height of 607.5 px.
                    val newHeight = (currentHeight + available.y)
                        .coerceAtMost(expandedHeight)
                        .coerceAtLeast(collapsedHeight)
                    videoHeight.floatValue = newHeight
                    // Returns only the part actually used, -392.5 px in the example above. Nested
                    // scrolling passes the remaining -107.5 px on to the LazyColumn.
                    return Offset(0f, newHeight - currentHeight)
                }
            }
        }
        // The connection is attached only for a vertical video outside fullscreen and outside dark
        // mode. In every other case scrolling moves the playlist alone and the player height stays
        // fixed.
        val modifier = Modifier
            .fillMaxSize()
            .then(
                if (!isInFullscreen.value && !isDarkMode && isVertical.value) {
                    Modifier.nestedScroll(nestedScrollConnection)
                } else {
                    Modifier
                }
            )

        // Content is centred when loading is skipped or the fullscreen flag is set; otherwise the
        // player sits at the top with the playlist under it.
        Column(
            verticalArrangement = if (skipLoading || isInFullscreen.value) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // Fullscreen and dark mode both fill the available space. Otherwise the width is full
            // and the height is fixed.
            val playerModifier = if (isInFullscreen.value) {
                Modifier.fillMaxSize()
            } else {
                Modifier.fillMaxWidth().then(
                    if (!isDarkMode) {
                        // Before the first playback event the player uses the collapsed height.
                        // After that it follows the animated height, because isAnimating is only
                        // ever set to true in this file.
                        Modifier.height(if (isAnimating.value) animatedHeight.value else with(density) { collapsedHeight.toDp() })
                    } else {
                        Modifier.fillMaxSize()
                    }
                )
            }
            // The callbacks keep the height state in step with the player. A video selection or a
            // finished video sets isVertical, expandedHeight and videoHeight from the video's
            // orientation. onVideoEvent, which the WILL_PLAY listener calls, switches the player
            // to the animated height.
            VideoPlayer(
                player = player,
                aspectRatio = playerModifier,
                fragment = fragment,
                viewModel = viewModel,
                playlistModel = playlistModel,
                onVideoSelected = { video ->
                    isVertical.value = video.isVertical
                    expandedHeight = if (video.isVertical) screenWidthPx * 1.5f else screenWidthPx * 0.5625f
                    videoHeight.floatValue = if (video.isVertical) {
                        // When loading is skipped, a vertical video starts even taller than
                        // expandedHeight. Example: 1080 px width gives 1920 px, against an
                        // expanded height of 1620 px. The scroll connection clamps it back to at
                        // most expandedHeight on the next scroll.
                        if (skipLoading) screenWidthPx * 1.7777778f else screenWidthPx * 1.5f
                    } else {
                        screenWidthPx * 0.5625f
                    }
                    scope.launch { }
                },
                onVideoEvent = {
                    scope.launch { }
                    isAnimating.value = true
                },
                onVideoEnded = { video ->
                    isVertical.value = video.isVertical
                    expandedHeight = if (video.isVertical) screenWidthPx * 1.5f else screenWidthPx * 0.5625f
                    videoHeight.floatValue = if (video.isVertical) screenWidthPx * 1.5f else screenWidthPx * 0.5625f
                    scope.launch { }
                }
            )
            // A null aggregator yields an empty list, so Body still renders its info item and
            // sticky header with no rows.
            if (!viewModel.videoContentConfiguration.disablePlaylist && !isInFullscreen.value) {
                val playlist = playlistModel?.videoContentDomainPlaylist ?: emptyList()
                Body(
                    fragment,
                    playlist,
                    viewModel,
                    { video ->
                        isVertical.value = video.isVertical
                        // Tapping a playlist row resizes the player exactly as a finished video
                        // does, before the row's own play handling runs.
                        expandedHeight = if (video.isVertical) screenWidthPx * 1.5f else screenWidthPx * 0.5625f
                        videoHeight.floatValue = if (video.isVertical) screenWidthPx * 1.5f else screenWidthPx * 0.5625f
                        scope.launch { }
                    },
                    listState
                )
            }
        }
    }
}

/**
 * Draws the player area. While thumbnails load it shows only a black placeholder. Otherwise it
 * shows the player, then the auto-next, error and cast overlays in that order, and later children
 * of the Box draw on top of earlier ones.
 */
@Composable
fun VideoPlayer(
    player: Player?,
    aspectRatio: Modifier,
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    playlistModel: VideoContentAggregator?,
    onVideoSelected: (VideoContentDomain) -> Unit = {},
    onVideoEvent: () -> Unit = {},
    onVideoEnded: (VideoContentDomain) -> Unit = {}
) {
    // remember keeps the state object returned on the first call, and reading its value subscribes
    // this composable to later writes from the handlers below.
    val currentIndex = remember { viewModel.getCurrentIndex() }
    val showError = remember { viewModel.getLoadingState() }
    val isLoading = remember { viewModel.getThumbnailLoading() }
    val castPlaying = remember { viewModel.castPlaying }
    val isBlocked = viewModel.getErrorShown()

    // The stop call runs during composition, so it repeats on every recomposition while the error
    // flag is true. That flag is set by onPlaybackError and cleared by resumePlayback.
    if (showError.value) {
        fragment.player?.stop()
    }

    val isConnectionError = remember { viewModel.isConnectionError }
    val showCastError = remember { viewModel.showCastError }

    // The connection-error flag is passed as the dialog's isDarkMode argument, which chooses
    // between the connection and transmission texts. Dismissing sets showCastError to false, which
    // removes the dialog on the next recomposition.
    if (showCastError.value) {
        CastErrorDialog(isConnectionError.value) { viewModel.showCastError.value = false }
    }

    Box(modifier = aspectRatio) {
        if (isLoading.value) {
            PlayerPlaceHolder(Color.Black)
        } else {
            Box {
                if (playlistModel != null) {
                    // The view model's visible videos are used only for auto-next in a lightbox
                    // with the playlist disabled, and only if that list is non-empty. Otherwise
                    // the aggregator's playlist is used.
                    val videos = if (viewModel.videoContentConfiguration.enableAutoNextOnLightBox &&
                        viewModel.videoContentConfiguration.disablePlaylist &&
                        viewModel.getVisibleVideos().isNotEmpty()
                    ) {
                        viewModel.getVisibleVideos()
                    } else {
                        playlistModel.videoContentDomainPlaylist
                    }

                    // The cast throws if player is null or not a Fragment. Once it succeeds,
                    // Kotlin treats player as non-null, which lets the listener registrations
                    // below take it as Player. The player is started before playerView is read,
                    // and the !! throws if playerView is still null.
                    fragment.startPlayer(player as Fragment)

                    // This is the imported player component, aliased so it does not clash with
                    // this composable's name. The positional callbacks handle, in order: a
                    // playlist play request, entering fullscreen, exiting fullscreen, the playlist
                    // listeners, the error listener, pause, and the playback events.
                    videoPlayer(
                        fragment.playerView!!,
                        Modifier.fillMaxSize(),
                        videos,
                        if (viewModel.videoContentConfiguration.enableAutoNextOnLightBox) {
                            // In auto-next mode the starting item is the view model's playback
                            // position, which onWatchSessionEnd advances. Otherwise it is the
                            // current index, which onPlaylistItemCompleted advances.
                            viewModel.getPlaybackPosition()
                        } else {
                            currentIndex.value
                        },
                        { videoDomain -> onVideoPlayRequested(viewModel, onVideoSelected, fragment, videoDomain) },
                        { registerFullscreenListener(player, fragment, viewModel) },
                        { registerExitFullscreenListener(player, fragment, viewModel) },
                        { playlist ->
                            registerPlaylistListeners(
                                viewModel,
                                player,
                                onVideoSelected,
                                onVideoEnded,
                                fragment,
                                currentIndex,
                                playlist
                            )
                        },
                        { videoDomain -> registerErrorListener(player, fragment, showError, videoDomain) },
                        { onPauseRequested(fragment) },
                        { registerPlaybackEvents(player, onVideoEvent, fragment) }
                    )
                }

                // Shown only after onWatchSessionEnd has stored WATCH_SESSION_END, in lightbox
                // auto-next mode with the playlist disabled, outside picture-in-picture and while
                // the error-shown flag is false.
                if (viewModel.getEvent() == Event.WATCH_SESSION_END &&
                    viewModel.videoContentConfiguration.enableAutoNextOnLightBox &&
                    viewModel.videoContentConfiguration.disablePlaylist &&
                    viewModel.getViewPort() != ViewPort.PIP &&
                    !isBlocked.value
                ) {
                    AutoNextState(
                        viewModel,
                        onPlayVideo = { playAutoNextVideo(viewModel, fragment) },
                        onPlayRecommendationItem = { nextVideoId, currentPosition ->
                            onAutoNextSelected(viewModel, fragment, nextVideoId, currentPosition)
                        },
                        onClickReplay = { recommendations ->
                            startPlaylistReplay(fragment, viewModel, recommendations)
                        }
                    )
                }

                // Appears after an ERROR event has set showError. The refresh action clears the
                // flag before resuming playback, so the overlay goes away on the next
                // recomposition.
                if (showError.value && !isBlocked.value) {
                    PlayerError(
                        thumbnailUrl = viewModel.getThumbnailUrl().value,
                        isInPictureInPictureMode = viewModel.getErrorShown().value,
                        onRefreshClick = { resumePlayback(player, showError) },
                        onBackArrowClick = { notifyBackButtonPressed(fragment) },
                        errorCodeScreen = fragment.errorCode,
                        helpClick = { openHelp(fragment) },
                        loginClick = { openLogin(fragment) },
                        knowPlansClick = { openPlans(fragment) },
                        color = viewModel.videoContentConfiguration.tenant.code
                    )
                }

                // The play/pause action flips castPlaying through onCastToggled, and that value
                // drives the overlay's isPlaying argument.
                if (viewModel.isOverlayVisible() && !viewModel.getErrorShown().value) {
                    PlayerCast(
                        thumbnailUrl = viewModel.getThumbnailUrl().value,
                        onBackArrowClick = { notifyBackButtonPressedFromToolbar(fragment) },
                        castingVideo = viewModel.isOverlayVisible(),
                        onCastIconClick = { turnOnCast(fragment) },
                        isPlaying = castPlaying.value,
                        onPlayPauseClick = { isCasting -> onCastToggled(fragment, castPlaying, isCasting) }
                    )
                }
            }
        }
    }
}

/**
 * The flag selects one of two sets, each made of an icon, a description, a title, a message and a
 * button label. Both a tap outside the dialog and a tap on the label call onDismissClick. The
 * label is made clickable without a ripple, because its indication is null.
 */
@Composable
fun CastErrorDialog(
    isDarkMode: Boolean,
    onDismissClick: () -> Unit
) {
    val iconId = if (isDarkMode) DrawableIds.icon_baseline_connection_error else DrawableIds.ic_baseline_transmission_error
    val iconDescriptionId = if (isDarkMode) StringIds.icon_connection_error else StringIds.icon_transmission_error
    val title = checkText(isDarkMode, StringIds.connection_failed, StringIds.transmission_failed)
    val message = checkText(isDarkMode, StringIds.icon_connection_error_text, StringIds.icon_transmission_error_text)
    val confirmLabel = checkText(isDarkMode, StringIds.ok, StringIds.try_again)

    AlertDialog(
        onDismissRequest = { onDismissClick() },
        modifier = Modifier
            .width(312.dp)
            .wrapContentHeight()
            .clip(CutCornerShape(20.dp))
            .background(Color.White),
        confirmButton = {
            Text(
                text = confirmLabel,
                modifier = Modifier
                    .padding(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onDismissClick() },
                color = Color(0xFF4C00B8),
                fontWeight = FontWeight.Bold
            )
        },
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SetIconWithTitleText(
                    true,
                    20,
                    Color.Black,
                    iconId,
                    iconDescriptionId,
                    title,
                    25.dp
                )
            }
        },
        text = {
            Text(
                text = message,
                color = Color.Black,
                fontSize = 14.sp
            )
        },
        backgroundColor = Color.White
    )
}

/**
 * Shares its LazyListState with VideoContentScreen, so the scroll connection can check
 * firstVisibleItemIndex on this list. The items themselves are added by buildPlaylistItems through
 * the LazyListScope receiver.
 */
@Composable
fun Body(
    fragment: VideoContentFragment,
    playlist: List<VideoContentDomain>,
    viewModel: VideoContentViewModel,
    onVideoSelected: (VideoContentDomain) -> Unit = {},
    scrollState: LazyListState
) {
    val scope = rememberCoroutineScope()
    val currentIndex = remember { viewModel.getCurrentIndex() }
    val isLoading = remember { viewModel.getThumbnailLoading() }

    LazyColumn(
        state = scrollState,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        buildPlaylistItems(
            playlist,
            viewModel,
            isLoading,
            onVideoSelected,
            fragment,
            scope,
            scrollState,
            currentIndex,
            this
        )
    }
}

/**
 * Must be composable because stringResource reads resources from the current composition.
 */
@Composable
fun checkText(isDarkMode: Boolean, trueId: Int, falseId: Int): String {
    return stringResource(if (isDarkMode) trueId else falseId)
}

/**
 * A null replay id becomes an empty string in the LoadPlaylist command. Turning autoplay off makes
 * the next watch-session end keep the same position and switch autoplay back on.
 */
private fun startPlaylistReplay(
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    recommendations: List<VideoContentDomain>
) {
    val nextVideoId = fragment.replayVideo()
    viewModel.updateAutoNextAction(PlayerCommand.LoadPlaylist(recommendations, nextVideoId ?: ""))
    viewModel.setAutoPlay(false)
}

/**
 * Plays and marks the id that onWatchSessionEnd or onAutoNextSelected stored as the video title.
 */
private fun playAutoNextVideo(
    viewModel: VideoContentViewModel,
    fragment: VideoContentFragment
) {
    fragment.playVideo(viewModel.getVideoTitle())
    viewModel.markVideoPlayed(viewModel.getVideoTitle())
}

/**
 * Analytics gets the current video id, or the current video's url when that id is blank; both are
 * read before the selected video is marked and played. The callback resizes the player before
 * playback of the new id begins.
 */
private fun onVideoPlayRequested(
    viewModel: VideoContentViewModel,
    onVideoSelected: (VideoContentDomain) -> Unit,
    fragment: VideoContentFragment,
    video: VideoContentDomain
) {
    val videoTitle = viewModel.getCurrentVideoId().takeUnless(String::isBlank)
        ?: viewModel.getCurrentVideo()?.url
    VideoAnalytics.trackVideoClick(videoTitle, video.title)

    onVideoSelected.invoke(video)

    val videoId = video.id
    viewModel.markVideoPlayed(videoId)
    fragment.playVideo(videoId)
}

private fun registerFullscreenListener(
    player: Player,
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel
) {
    // The player identifies events by string name and hands each listener an optional Bundle.
    player.on(Event.REQUEST_FULLSCREEN.value) {
        onFullscreenEntered(fragment, viewModel, it)
    }
}

private fun onFullscreenEntered(
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    bundle: Bundle?
) {
    // Switches the layout first, then notifies the external listener (if any), then records
    // FULLSCREEN so view-model checks such as the picture-in-picture test see the new viewport.
    fragment.enterLayoutFullScreen()
    fragment.playerEventsListener?.onFullScreenButtonPressed(true)
    viewModel.setViewPort(ViewPort.FULLSCREEN)
}

private fun registerExitFullscreenListener(
    player: Player,
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel
) {
    player.on(Event.EXIT_FULLSCREEN.value) {
        onFullscreenExited(fragment, viewModel, it)
    }
}

private fun onFullscreenExited(
    fragment: VideoContentFragment,
    viewModel: VideoContentViewModel,
    bundle: Bundle?
) {
    // Mirrors onFullscreenEntered: it restores the layout, notifies the listener with false and
    // records VIEWPORT.
    fragment.exitLayoutToFullscreen()
    fragment.playerEventsListener?.onFullScreenButtonPressed(false)
    viewModel.setViewPort(ViewPort.VIEWPORT)
}

/**
 * Registers at most one listener. With the playlist enabled, each completion advances the
 * playlist. Otherwise, with lightbox auto-next enabled, a watch-session end prepares the auto-next
 * state. If neither applies, nothing is registered.
 */
private fun registerPlaylistListeners(
    viewModel: VideoContentViewModel,
    player: Player,
    onVideoPlayRequested: (VideoContentDomain) -> Unit,
    onRecommendationSelected: (VideoContentDomain) -> Unit,
    fragment: VideoContentFragment,
    currentIndex: MutableState<Int>,
    playlist: List<VideoContentDomain>
) {
    if (!viewModel.videoContentConfiguration.disablePlaylist) {
        player.on(Event.DID_COMPLETE.value) {
            onPlaylistItemCompleted(
                viewModel,
                playlist,
                onVideoPlayRequested,
                onRecommendationSelected,
                fragment,
                currentIndex,
                it
            )
        }
    } else if (viewModel.videoContentConfiguration.enableAutoNextOnLightBox) {
        player.on(Event.WATCH_SESSION_END.value) {
            onWatchSessionEnd(viewModel, it)
        }
    }
}

/**
 * Inside this function, onVideoPlayRequested is the parameter, which shadows the top-level
 * function of the same name. In VideoPlayer it receives the onVideoSelected callback.
 */
private fun onPlaylistItemCompleted(
    viewModel: VideoContentViewModel,
    playlist: List<VideoContentDomain>,
    onVideoPlayRequested: (VideoContentDomain) -> Unit,
    onRecommendationSelected: (VideoContentDomain) -> Unit,
    fragment: VideoContentFragment,
    currentIndex: MutableState<Int>,
    bundle: Bundle?
) {
    // currentIndex is read again after each selectVideo call, which relies on that call updating
    // the shared state. Example: with 3 videos and index 2, selecting 3 exceeds the last index 2,
    // so index 0 is selected and playlist[0] plays next.
    viewModel.selectVideo(currentIndex.value + 1)
    if (currentIndex.value > playlist.size - 1) {
        viewModel.selectVideo(0)
    }
    val nextIndex = currentIndex.value
    // The playlist must be non-empty; otherwise this index access throws.
    val video = playlist[nextIndex]

    val videoTitle = viewModel.getCurrentVideoId().takeUnless(String::isBlank)
        ?: viewModel.getCurrentVideo()?.url
    VideoAnalytics.trackAutoplay(videoTitle, video.title)

    // The resize callbacks run before playVideo. In VideoPlayer they receive the onVideoSelected
    // and onVideoEnded callbacks.
    onVideoPlayRequested(video)
    onRecommendationSelected(video)
    fragment.playVideo(video.id)
}

private fun onWatchSessionEnd(
    viewModel: VideoContentViewModel,
    bundle: Bundle?
) {
    // Storing the event is what makes VideoPlayer show AutoNextState on its next recomposition.
    viewModel.setEvent(Event.WATCH_SESSION_END)
    val nextPositionCandidate = viewModel.getPlaybackPosition()
    // Advances only if a later visible video exists and autoplay is on. Example: with 4 videos,
    // position 1 moves to 2 and the title becomes the id of video 2. At position 3, or with
    // autoplay off, the position stays, the title becomes the current video's id and autoplay is
    // switched back on. An empty list makes the index access throw.
    if (nextPositionCandidate < viewModel.getVisibleVideos().size - 1 && viewModel.isAutoPlay()) {
        viewModel.setPlaybackPosition(viewModel.getPlaybackPosition() + 1)
        val nextTitle = viewModel.getVisibleVideos()[viewModel.getPlaybackPosition()].id
        viewModel.setVideoTitle(nextTitle ?: "")
    } else {
        val nextTitle = viewModel.getVisibleVideos()[viewModel.getPlaybackPosition()].id
        viewModel.setVideoTitle(nextTitle ?: "")
        viewModel.setAutoPlay(true)
    }
}

private fun registerErrorListener(
    player: Player,
    fragment: VideoContentFragment,
    loadingState: MutableState<Boolean>,
    video: VideoContentDomain
) {
    player.on(Event.ERROR.value) {
        onPlaybackError(fragment, loadingState, it)
    }
}

/**
 * The ErrorInfo is read from the bundle under the event's own name. A missing bundle, entry or
 * client code leaves an empty error code for PlayerError. Setting the flag triggers both the
 * player stop in VideoPlayer and the error overlay.
 */
private fun onPlaybackError(
    fragment: VideoContentFragment,
    loadingState: MutableState<Boolean>,
    bundle: Bundle?
) {
    val errorInfo = bundle?.getParcelable<ErrorInfo>(Event.ERROR.value)
    fragment.errorCode = errorInfo?.clientCode ?: ""
    setBooleanState(loadingState, true)
}

private fun onPauseRequested(
    fragment: VideoContentFragment
) {
    fragment.pauseVideo()
}

private fun registerPlaybackEvents(
    player: Player,
    markAsLoaded: () -> Unit,
    fragment: VideoContentFragment
) {
    // markAsLoaded receives onVideoEvent, so the first WILL_PLAY switches VideoContentScreen to
    // the animated player height.
    player.on(Event.WILL_PLAY.value) {
        onWillPlay(markAsLoaded, it)
    }

    // Forwards only the notification; the bundle is not read.
    player.on(Event.DID_HIDE_FRAME_AD.value) {
        onAdHidden(fragment, it)
    }
}

private fun onWillPlay(
    markAsLoaded: () -> Unit,
    bundle: Bundle?
) {
    markAsLoaded.invoke()
}

private fun onAdHidden(
    fragment: VideoContentFragment,
    bundle: Bundle?
) {
    fragment.playerEventsListener?.onAdHidden()
}

/**
 * A null id is still passed to playVideo and markVideoPlayed, and is stored as an empty title.
 * Choosing any item other than position 0 turns autoplay off, so the next watch-session end stays
 * on its position.
 */
private fun onAutoNextSelected(
    viewModel: VideoContentViewModel,
    fragment: VideoContentFragment,
    nextVideoId: String?,
    playbackPosition: Int
) {
    fragment.playVideo(nextVideoId)
    viewModel.markVideoPlayed(nextVideoId)
    viewModel.setVideoTitle(nextVideoId ?: "")
    if (playbackPosition > 0) {
        viewModel.setAutoPlay(false)
    }
}

private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The flag is cleared first so the overlay disappears even when player is null and play is
 * skipped.
 */
private fun resumePlayback(player: Player?, showError: MutableState<Boolean>) {
    setBooleanState(showError, false)
    player?.play()
}

private fun notifyBackButtonPressed(fragment: VideoContentFragment) {
    fragment.playerEventsListener?.onBackButtonPressed()
}

private fun openHelp(fragment: VideoContentFragment) {
    fragment.playerEventsListener?.openHelp()
}

private fun openLogin(fragment: VideoContentFragment) {
    fragment.playerEventsListener?.openLogin()
}

private fun openPlans(fragment: VideoContentFragment) {
    fragment.playerEventsListener?.openPlans()
}

/**
 * showControll is VideoPlayer's castPlaying state. Example: when isCasting is true, castPlaying
 * becomes false and the cast video pauses; when it is false, castPlaying becomes true and the cast
 * video plays.
 */
private fun onCastToggled(fragment: VideoContentFragment, showControll: MutableState<Boolean>, isCasting: Boolean) {
    setControlsState(showControll, !isCasting)
    if (isCasting) {
        fragment.pauseCastVideo()
    } else {
        fragment.playCastVideo()
    }
}

private fun setControlsState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun notifyBackButtonPressedFromToolbar(fragment: VideoContentFragment) {
    fragment.playerEventsListener?.onBackButtonPressed()
}

private fun turnOnCast(fragment: VideoContentFragment) {
    fragment.turnOnCast()
}

/**
 * The opt-in is needed for stickyHeader, which the foundation library marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun buildPlaylistItems(
    playlist: List<VideoContentDomain>,
    viewModel: VideoContentViewModel,
    isLoading: MutableState<Boolean>,
    onVideoSelected: (VideoContentDomain) -> Unit,
    fragment: VideoContentFragment,
    scope: CoroutineScope,
    scrollState: LazyListState,
    currentIndex: MutableState<Int>,
    lazyListScope: LazyListScope
) {
    // The current video's information comes first, followed by a sticky header, both ahead of the playlist rows.
    lazyListScope.item {
        ItemContent(playlist, viewModel, isLoading).renderItem(this)
    }
    // The header sits between the info item and the rows, and stays pinned while the rows scroll
    // underneath it.
    lazyListScope.stickyHeader(content = ComposableSingletons.lambda1)

    if (isLoading.value) {
        // While thumbnails load, eight placeholder rows stand in for the playlist.
        lazyListScope.items(8, itemContent = ComposableSingletons.lambda2)
    } else {
        val rows = IndexedItemContent(playlist, viewModel, onVideoSelected, fragment, scope, scrollState, currentIndex)
        // The playlist is indexed by position, and the content-type function lets LazyColumn reuse
        // compositions between rows of the same type.
        lazyListScope.items(playlist.size, contentType = ContentTypeFunction(playlist)) { rows.renderIndexedItem(this, it) }
    }
}
