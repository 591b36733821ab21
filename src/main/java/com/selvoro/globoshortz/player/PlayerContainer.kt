/*
 * Renders one page of a vertical video pager: a player surface under a fading thumbnail, with a
 * play icon, an error message, a description overlay and controls on top. VideoPlayerContainer
 * decides whether its page should play (it is the pager's current page and no scroll is in
 * progress) and drives that page's player through the shared playersMap, keyed by page index. It
 * also pauses the player and brings the thumbnail back on lifecycle pause or stop.
 * setupVideoPlayer creates one player per page, registers it in the map, and reloads it whenever
 * the video id changes. Its player callbacks fade the thumbnail out, reveal the description after
 * a delay from settings, and advance to the next page when a video completes; the volume
 * controller is toggled only when its status disagrees with the view model's expandedFlow value.
 */
package com.selvoro.globoshortz.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvoro.globoshortz.components.VideoDescriptionBackground
import com.selvoro.globoshortz.components.VideoDescription
import com.selvoro.globoshortz.components.VideoControls
import com.selvoro.globoshortz.player.plugins.VolumeController
import com.selvoro.globoshortz.player.plugins.VolumeStatus
import com.selvoro.globoshortz.utils.onAppear
import com.selvoro.globoshortz.player.ZalnozaPlayerView
import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.zalnoza.model.FeedItem
import app.zalnoza.model.ZalnozaVideo
import timber.log.Timber

/**
 * currentPage is this page's own index, while pagerState.currentPage is the page the pager is
 * showing; comparing the two decides whether this page plays.
 */
@Composable
fun VideoPlayerContainer(
    fragmentManager: FragmentManager,
    video: ZalnozaVideo,
    pagerState: PagerState,
    currentPage: Int,
    playersMap: MutableMap<Int, ZalnozaPlayerImpl>,
    coroutineScope: CoroutineScope,
    viewModel: GloboZalnozaViewModel,
    isScrolling: MutableState<Boolean>
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val showThumbnailOnForeground = remember { mutableStateOf(false) }
    val showVideoTitleDescription = remember { mutableStateOf(false) }
    // Seeded with the same condition the effect below recomputes, so the first composition is
    // already right: page 3 composed while the pager shows page 3 and is idle gives true, while a
    // neighbouring page 4 gives false.
    val shouldPlayVideo = remember { mutableStateOf(currentPage == pagerState.currentPage && !isScrolling.value) }

    // Keyed on both inputs, so the flag is recomputed whenever a scroll starts or stops or the
    // pager settles on another page.
    LaunchedEffect(isScrolling.value, pagerState.currentPage) {
        shouldPlayVideo.value = currentPage == pagerState.currentPage && !isScrolling.value
    }

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer and the old one is removed in
    // onDispose.
    DisposableEffect(lifecycleOwner) {
        registerLifecycleObserver(
            lifecycleOwner,
            playersMap,
            currentPage,
            showThumbnailOnForeground,
            pagerState,
            isScrolling,
            this
        )
    }

    // If no player is registered for this page yet, this does nothing; in that case the load block
    // in setupVideoPlayer starts playback itself when shouldPlayVideo is true.
    LaunchedEffect(shouldPlayVideo.value) {
        playersMap[currentPage]?.let { player ->
            if (shouldPlayVideo.value) {
                player.play()
            } else {
                player.pause()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onAppear { openPreviousVideo(pagerState, viewModel, context) }
    ) {
        // setupVideoPlayer is itself composable and draws the player area here, returning the
        // states that the overlays below need.
        val playerSetup = setupVideoPlayer(
            fragmentManager,
            video,
            context,
            pagerState,
            currentPage,
            playersMap,
            coroutineScope,
            viewModel,
            showThumbnailOnForeground,
            shouldPlayVideo,
            showVideoTitleDescription
        )
        val volumeButton = playerSetup.volumeButton

        // Declared after the player area, so the gradient and description are drawn above the
        // video.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .align(Alignment.BottomStart)
            ) {
                VideoDescriptionBackground()
            }

            AnimatedVisibility(
                visible = showVideoTitleDescription.value,
                modifier = Modifier.align(Alignment.BottomStart),
                enter = fadeIn(animationSpec = tween(durationMillis = 1200, easing = LinearOutSlowInEasing))
            ) {
                VideoDescription(video, Modifier.align(Alignment.BottomStart))
            }
        }

        // Flips the view model flag and toggles the controller; the globalIsMuted effect in
        // setupVideoPlayer only toggles again if the controller still disagrees with the new flag.
        val onVolumeButtonClick: () -> Unit = { onVolumeClick(viewModel, volumeButton) }

        // The player argument is read from playersMap during composition and is null until
        // setupVideoPlayer has registered it.
        VideoControls(
            Modifier.fillMaxSize(),
            video,
            pagerState.currentPage,
            viewModel,
            onVolumeButtonClick,
            playersMap[currentPage],
            playerSetup.isMuted.value
        )
    }
}

/**
 * Returns the onDispose result so the call can be the last expression of a DisposableEffect block.
 */
fun registerLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    playersMap: MutableMap<Int, ZalnozaPlayerImpl>,
    currentPage: Int,
    showThumbnailOnForeground: MutableState<Boolean>,
    pagerState: PagerState,
    isScrolling: MutableState<Boolean>,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // The observer captures the state holders, not their values, so each event sees the current
    // page and scroll state.
    val observer = LifecycleEventObserver { _, event ->
        handleLifecycleEvent(event, playersMap, currentPage, showThumbnailOnForeground, pagerState, isScrolling)
    }
    lifecycleOwner.lifecycle.addObserver(observer)

    return disposableEffectScope.onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * Pause and stop both pause the player and set showThumbnailOnForeground, which makes
 * setupVideoPlayer show the thumbnail again. Resume restarts playback only under the same
 * condition as shouldPlayVideo. All other events are ignored.
 */
private fun handleLifecycleEvent(
    event: Lifecycle.Event,
    playersMap: MutableMap<Int, ZalnozaPlayerImpl>,
    currentPage: Int,
    showThumbnailOnForeground: MutableState<Boolean>,
    pagerState: PagerState,
    isScrolling: MutableState<Boolean>
) {
    when (event) {
        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
            playersMap[currentPage]?.pause()
            showThumbnailOnForeground.value = true
        }
        Lifecycle.Event.ON_RESUME -> {
            if (currentPage == pagerState.currentPage && !isScrolling.value) {
                playersMap[currentPage]?.play()
            }
        }
        else -> {
            // NOOP
        }
    }
}

@Composable
private fun setupVideoPlayer(
    fragmentManager: FragmentManager,
    video: ZalnozaVideo,
    context: Context,
    pagerState: PagerState,
    currentPage: Int,
    playersMap: MutableMap<Int, ZalnozaPlayerImpl>,
    coroutineScope: CoroutineScope,
    viewModel: GloboZalnozaViewModel,
    showThumbnailOnForeground: MutableState<Boolean>,
    shouldPlayVideo: State<Boolean>,
    showVideoTitleDescription: MutableState<Boolean>
): VideoPlayerSetup {
    // The thumbnail is removed in two steps: fadeOutThumbnail animates its alpha to 0, and
    // showThumbnail later drops it from composition. playerAlpha is the target of the player's
    // fade-in.
    val showThumbnail = remember { mutableStateOf(true) }
    val fadeOutThumbnail = remember { mutableStateOf(false) }
    val showPlayer = remember { mutableStateOf(false) }
    val playerAlpha = remember { mutableStateOf(0f) }
    val hasError = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(shouldPlayVideo.value) }

    val globalIsMuted by viewModel.expandedFlow.collectAsState()
    // Local copy of the flag, returned to the caller and kept in step by the globalIsMuted effect
    // below.
    val isMuted = remember { mutableStateOf(globalIsMuted) }
    val isLoading = remember { mutableStateOf(true) }

    // The 900 ms fade finishes before onReady removes the thumbnail after 1400 ms.
    val thumbAlpha by animateFloatAsState(
        targetValue = if (fadeOutThumbnail.value) 0f else 1f,
        animationSpec = tween(durationMillis = 900, easing = EaseInOut),
        label = "thumbAlpha"
    )
    val playerOpacity by animateFloatAsState(
        targetValue = playerAlpha.value,
        animationSpec = tween(durationMillis = 800, easing = EaseInOut),
        label = "playerOpacity"
    )

    // The starting status comes from the flag at first composition; because this is remembered,
    // later changes reach it only through toggleVolume.
    val volumeButton = remember {
        VolumeController(if (globalIsMuted) VolumeStatus.OFF else VolumeStatus.ON)
    }

    // Coming back to the foreground shows the thumbnail again until playback resumes
    LaunchedEffect(showThumbnailOnForeground.value) {
        if (showThumbnailOnForeground.value) {
            showThumbnail.value = true
            fadeOutThumbnail.value = false
            isPlaying.value = false
            // Toggles only on disagreement: a status of OFF while globalIsMuted is false compares
            // true to false, so it toggles; a status of OFF with globalIsMuted true is left alone.
            if ((volumeButton.volumeStatus == VolumeStatus.OFF) != globalIsMuted) {
                mainScope.launch {
                    volumeButton.toggleVolume()
                }
            }
        }
    }

    LaunchedEffect(shouldPlayVideo.value) {
        isPlaying.value = shouldPlayVideo.value
    }

    LaunchedEffect(globalIsMuted) {
        isMuted.value = globalIsMuted
    }

    // Does nothing until this page's player is registered and showPlayer is true. For example,
    // muted true with status ON compares false to true and launches one toggle; a second call once
    // the status is OFF does nothing.
    val applyMuteState: (Boolean) -> Unit = { muted ->
        if (playersMap.containsKey(currentPage) && showPlayer.value &&
            (volumeButton.volumeStatus == VolumeStatus.OFF) != muted
        ) {
            mainScope.launch {
                volumeButton.toggleVolume()
            }
        }
    }

    LaunchedEffect(globalIsMuted) {
        applyMuteState(globalIsMuted)
    }

    // Remembered without a key, so a new video id reuses this player and only reloads it.
    val player = remember {
        ZalnozaPlayerImpl(viewModel.settings.zalnozaPlayerAnalyticsOptions)
    }

    // Registers under this page's index, replacing any player already stored there.
    LaunchedEffect(player) { playersMap[currentPage] = player }
    // Keyed on Unit, so the entry is removed only when this page leaves composition.
    DisposableEffect(Unit) { playerDisposableEffect(playersMap, currentPage, this) }

    // Restarts on every video id change. It resets the states so the new video starts hidden
    // behind its thumbnail with the loading flag set.
    LaunchedEffect(video.id) {
        try {
            isLoading.value = true
            hasError.value = false
            showPlayer.value = false
            playerAlpha.value = 0f
            isPlaying.value = false

            // A null fragment is taken to mean the player has not been initialised, so initialize
            // runs once per player.
            if (player.fragment == null) {
                player.initialize(context)
            }

            // A duration of zero or less keeps the loading state and returns early. A positive
            // duration shows the player, fades it in, and starts the thumbnail fade.
            player.onReady { duration: Long ->
                val isReady = duration > 0L
                try {
                    isLoading.value = !isReady
                    if (!isReady) {
                        return@onReady
                    }
                    showPlayer.value = true
                    playerAlpha.value = 1f
                    showThumbnailOnForeground.value = false
                    fadeOutThumbnail.value = true
                    Handler(Looper.getMainLooper()).postDelayed({ showThumbnail.value = false }, 1400L)
                    // The setting is multiplied by 1000 to give a Handler delay in milliseconds;
                    // for example, a setting of 2 gives 2000 ms.
                    val descriptionDelay = (viewModel.settings.titleDescriptionDelay * 1000).toLong()
                    Handler(Looper.getMainLooper()).postDelayed(
                        { showVideoTitleDescription.value = true },
                        descriptionDelay
                    )
                } catch (e: Exception) {
                    Timber.tag("VideoPlayerContainer").e("onReady error: ${e.message}")
                }
            }

            // When a video ends, move on to the next page if there is one
            player.onComplete {
                try {
                    // Reports the finished video to the view model first; any exception is
                    // swallowed so that advancing still happens.
                    viewModel.openVideo(context, video.id)
                } catch (e: Exception) {
                }
                // Stops on the last page: with pageCount 5, page 4 fails 4 < 4 and stays.
                if (currentPage < pagerState.pageCount - 1) {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(currentPage + 1)
                    }
                }
            }

            player.onPlaying {
                try {
                    // Clearing showThumbnailOnForeground here lets the effect on it fire again
                    // after the next pause or stop.
                    showThumbnailOnForeground.value = false
                    isPlaying.value = true
                    if (showThumbnail.value) {
                        fadeOutThumbnail.value = true
                        // Used when playback starts while the thumbnail is still shown, such as
                        // after returning to the foreground; the image is removed after 600 ms.
                        Handler(Looper.getMainLooper()).postDelayed({ showThumbnail.value = false }, 600L)
                    }
                } catch (e: Exception) {
                }
            }

            // Loading and the first play run on the main dispatcher. A failure here stops the
            // loading state and shows the error text instead of the player.
            withContext(Dispatchers.Main) {
                try {
                    player.load(video.id)
                    applyMuteState(globalIsMuted)
                    // Pages that should not play are loaded but left paused, with isPlaying false.
                    if (shouldPlayVideo.value) {
                        isPlaying.value = true
                        player.play()
                    }
                } catch (e: Exception) {
                    isLoading.value = false
                    hasError.value = true
                }
            }
        } catch (e: Exception) {
            Timber.tag("VideoPlayerContainer").e("init error: ${e.message}")
            hasError.value = true
        }
    }

    // Tapping anywhere on the page toggles playback, with no ripple drawn.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { togglePlayback(isPlaying, player) },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .aspectRatio(0.5625f)
                .background(Color.Black)
        ) {
            // The player view enters composition only after a positive duration, then fades in as
            // playerOpacity animates toward 1 over 800 ms.
            if (showPlayer.value && !hasError.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(playerOpacity)
                ) {
                    ZalnozaPlayerView(
                        fragmentManager,
                        player,
                        Modifier.fillMaxSize(),
                        "player_${video.id}_$currentPage"
                    )
                }
            }

            // Declared after the player, so the thumbnail covers it until removed. Empty URLs are
            // skipped, and both caches are keyed by video id.
            if (showThumbnail.value && video.thumbURL.isNotEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(video.thumbURL)
                        .crossfade(true)
                        .memoryCacheKey(video.id)
                        .diskCacheKey(video.id)
                        .build(),
                    contentDescription = "Thumbnail",
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(thumbAlpha),
                    contentScale = ContentScale.Crop
                )
            }

            // The play icon appears only once the player is visible and playback is off.
            if (showPlayer.value && !isPlaying.value && !hasError.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = "Play",
                        modifier = Modifier
                            .size(80.dp)
                            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                            .padding(16.dp),
                        tint = Color.White
                    )
                }
            }

            if (hasError.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Erro ao carregar o vídeo",
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }

    return VideoPlayerSetup(volumeButton, isMuted, isLoading)
}

/**
 * Removes whatever player is stored under this index when the page is disposed.
 */
private fun playerDisposableEffect(
    playersMap: MutableMap<Int, ZalnozaPlayerImpl>,
    currentPage: Int,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    return disposableEffectScope.onDispose {
        playersMap.remove(currentPage)
    }
}

/**
 * Flips the local flag and drives the player from it without asking the player for its own state.
 */
private fun togglePlayback(
    isPlaying: MutableState<Boolean>,
    player: ZalnozaPlayerImpl
) {
    val nowPlaying = !isPlaying.value
    isPlaying.value = nowPlaying
    if (nowPlaying) {
        player.play()
    } else {
        player.pause()
    }
}

/**
 * Reports the item before the pager's current page to the view model. On page 3 it opens the video
 * at index 2; on page 0 the index is clamped to 0, so the current item itself is reported. Items
 * that are not VideoItem are skipped.
 */
private fun openPreviousVideo(
    pagerState: PagerState,
    viewModel: GloboZalnozaViewModel,
    context: Context
) {
    val currentIndex = pagerState.currentPage
    if (currentIndex < 0) return

    val feedItems = viewModel.videos.value
    if (feedItems.isEmpty()) return

    val previousIndex = max(0, currentIndex - 1)
    if (previousIndex >= feedItems.size) return

    val previousItem = feedItems[previousIndex]
    if (previousItem is FeedItem.VideoItem) {
        viewModel.openVideo(context, previousItem.video.id)
    }
}

private fun onVolumeClick(
    viewModel: GloboZalnozaViewModel,
    volumeButton: VolumeController
) {
    viewModel.toggleExpanded()
    mainScope.launch {
        volumeButton.toggleVolume()
    }
}

/**
 * File-level scope on the main dispatcher, shared by every page and never cancelled in this code.
 * SupervisorJob keeps one failed toggle from cancelling the others.
 */
private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
