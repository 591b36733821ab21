/*
 * Renders one pager page of a short-video feed: a 9:16 player with a thumbnail that fades out over
 * it, a play icon, an error message, the description and the controls. VideoPlayerContainer
 * decides from the pager position and the scrolling flag whether its page should play, and drives
 * the player it finds in the shared playersMap. setupVideoPlayer creates that player, registers it
 * under the page index, removes it on dispose, and returns the volume button and mute states. A
 * lifecycle resume pauses the player and raises showThumbnailOnForeground, which brings the
 * thumbnail back until the next tap plays again. Mute follows the view model's autoplayState, and
 * mute work runs on the file-level scope below.
 */
package com.selvoro.videoshortz.player

import android.content.Context
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.selvoro.rentenex.ui.consumption.buttons.volume.VolumeStatus
import com.selvoro.rentenex.ui.rail.RailVideo
import com.selvoro.videoshortz.GeZalnozaViewModel
import com.selvoro.videoshortz.PlayerUrlBuilder
import com.selvoro.videoshortz.R
import com.selvoro.videoshortz.ZalnozaItem
import com.selvoro.videoshortz.components.VideoControls
import com.selvoro.videoshortz.components.VideoDescription
import com.selvoro.videoshortz.utils.onAppear
import g0.g
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import setup.PlayerSetup
import volume.VolumeButton

/**
 * File-level scope shared by every page, not tied to any composition, so work launched here keeps
 * running after the page leaves the screen; SupervisorJob keeps one failing child from cancelling
 * the others.
 */
private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoPlayerContainer(
    fragmentManager: FragmentManager,
    video: RailVideo,
    pagerState: PagerState,
    currentPage: Int,
    playersMap: MutableMap<Int, GeZalnozaPlayerImp>,
    coroutineScope: CoroutineScope,
    viewModel: GeZalnozaViewModel,
    isScrolling: MutableState<Boolean>,
    hasVideoToHighlight: Boolean,
) {
    val context = LocalContext.current


    // Remembered without keys, so the initial value is computed once; later changes come only from
    // the effect below.
    val shouldPlayVideo = remember {
        mutableStateOf(currentPage == pagerState.currentPage && !isScrolling.value)
    }

    // Restarts whenever scrolling starts or stops or the pager settles on another page. Example:
    // this container is page 2, the pager is on 2 and not scrolling, so the value is true; a swipe
    // sets isScrolling, the value turns false and the effect at 118 pauses the player.
    LaunchedEffect(isScrolling.value, pagerState.currentPage) {
        shouldPlayVideo.value = currentPage == pagerState.currentPage && !isScrolling.value
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val showThumbnailOnForeground = remember { mutableStateOf(false) }

    DisposableEffect(lifecycleOwner) {
        // Lifecycle replays events up to the current state when an observer is added, so an
        // ON_RESUME can arrive at once; it only acts if a player is already registered for this
        // page.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    playersMap[currentPage]?.let {
                        it.pause()
                        // Picked up by setupVideoPlayer, which shows the thumbnail at full opacity
                        // and marks the video as not playing, so the user must tap to resume.
                        showThumbnailOnForeground.value = true
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose or on a new lifecycle owner keeps a stale page from
        // pausing players after it has left.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }




    LaunchedEffect(shouldPlayVideo.value) {

        // If no player is registered for this page yet, the change is skipped and nothing plays or
        // pauses.
        playersMap[currentPage]?.let { player ->
            if (shouldPlayVideo.value) {
                xk.a.g("VideoPlayerContainer").a("Reproduzindo vídeo na página $currentPage")
                player.play()
            } else {
                xk.a.g("VideoPlayerContainer").a("Pausando vídeo na página $currentPage")
                player.pause()
            }
        }
    }




    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onAppear {
                // Works out which list item is on screen and hands its id to rememberVideo.
                if (pagerState.currentPage >= 0) {

                    // A null item list is treated as empty, and then nothing is remembered.
                    val items = viewModel.getItems().value ?: emptyList()
                    if (items.isNotEmpty()) {
                        // Índice do item na lista, uma posição antes da página atual
                        val actualVideoIndex = pagerState.currentPage - 1

                        // Clamps to 0, so the first page maps to item 0. Example: page 0 gives -1
                        // and becomes 0, while page 3 gives item 2.
                        val index = max(0, actualVideoIndex)

                        if (index >= 0 && index < items.size) {
                            val item = items[index]
                            if (item is ZalnozaItem.ZalnozaVideo) {
                                viewModel.rememberVideo(item.video.id.toString())
                            }
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Builds the player, thumbnail and overlays; the returned button and mute state feed the
        // click handler and VideoControls below.
        val (volumeButton, isMuted) = setupVideoPlayer(
            fragmentManager = fragmentManager,
            video = video,
            context = context,
            pagerState = pagerState,
            currentPage = currentPage,
            playersMap = playersMap,
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            showThumbnailOnForeground = showThumbnailOnForeground,
            shouldPlayVideo = shouldPlayVideo
        )

        Box(
            modifier = Modifier.align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart,
        ) {
            VideoDescription(
                video = video,
                modifier = Modifier.align(Alignment.BottomStart)
            )
        }

        // The button action runs on the file-level scope, so it is not cancelled if this page is
        // disposed mid-call.
        val onVolumeButtonClick: () -> Unit = {
            viewModel.toggleFavorite(video.slug, pagerState.currentPage, video.id.toString())
            scope.launch {
                volumeButtonClickAction(volumeButton, video)
            }
        }

        // player is read from the map at composition time and may be null before setupVideoPlayer
        // registers it.
        VideoControls(
            modifier = Modifier.fillMaxSize(),
            short = video,
            pageIndex = pagerState.currentPage,
            viewModel = viewModel,
            onVolumeButtonClick = onVolumeButtonClick,
            player = playersMap[currentPage],
            globallyMuted = isGloballyMuted(isMuted),
            hasVideoToHighlight = hasVideoToHighlight,
        )
    }
}

/**
 * Reading the State here during composition subscribes the caller, so it recomposes when the mute
 * state changes.
 */
internal fun isGloballyMuted(isMuted: State<Boolean>): Boolean = isMuted.value

@Composable
private fun setupVideoPlayer(
    fragmentManager: FragmentManager,
    video: RailVideo,
    context: Context,
    pagerState: PagerState,
    currentPage: Int,
    playersMap: MutableMap<Int, GeZalnozaPlayerImp>,
    coroutineScope: CoroutineScope,
    viewModel: GeZalnozaViewModel,
    showThumbnailOnForeground: MutableState<Boolean>,
    shouldPlayVideo: State<Boolean>
): PlayerSetup {

    // The thumbnail starts visible and the player hidden; togglePlayPause and the loader switch
    // these flags.
    val showThumbnail = remember { mutableStateOf(true) }
    val fadeOutThumbnail = remember { mutableStateOf(false) }
    val showPlayer = remember { mutableStateOf(false) }
    val playerAlpha = remember { mutableStateOf(0f) }
    val hasError = remember { mutableStateOf(false) }
    // Starts from the parent's play decision and follows it through the effect at 271; taps also
    // flip it.
    val isPlaying = remember { mutableStateOf(shouldPlayVideo.value) }
    // Reads false until autoplayState emits a value.
    val globalIsMuted = viewModel.autoplayState.observeAsState(false)
    val isMuted = remember { mutableStateOf(globalIsMuted.value) }
    val isLoading = remember { mutableStateOf(true) }

    // A 900 ms fade, shorter than the 1000 ms delay in togglePlayPause, so the thumbnail is fully
    // transparent before it is removed.
    val thumbnailAlpha by animateFloatAsState(
        targetValue = if (fadeOutThumbnail.value) 0f else 1f,
        animationSpec = tween(
            durationMillis = 900,
            easing = EaseInOut
        ),
        label = "thumbnailAlpha"
    )
    // Animates toward playerAlpha over 800 ms, so a jump from 0 to 1 appears as a fade-in of the
    // player view.
    val playerOpacity by animateFloatAsState(
        targetValue = playerAlpha.value,
        animationSpec = tween(
            durationMillis = 800,
            easing = EaseInOut
        ),
        label = "playerOpacity"
    )

    // Created once per page, with its status taken from the global mute at first composition; its
    // action is empty, and applyMuteState reads the status to see what the button currently shows.
    val volumeButton = remember {
        VolumeButton(
            isEnabled = true,
            status = if (globalIsMuted.value) VolumeStatus.OFF else VolumeStatus.ON,
            action = {},
        )
    }

    // This resets the thumbnail to fully opaque and marks the player as not playing. While global
    // mute is on, it also applies this button's mute state to the video again.
    LaunchedEffect(showThumbnailOnForeground.value) {
        // Only the true transition does work; togglePlayPause resets the flag to false on the next
        // play.
        if (showThumbnailOnForeground.value) {
            showThumbnail.value = true
            fadeOutThumbnail.value = false
            isPlaying.value = false

            if (isGloballyMuted(globalIsMuted)) {
                scope.launch {
                    applyVolumeMuteState(volumeButton, video)
                }

            }
        }
    }


    LaunchedEffect(shouldPlayVideo.value) {
        isPlaying.value = shouldPlayVideo.value
    }

    // Keeps the returned isMuted copy in step with the view model, so VideoControls sees changes.
    LaunchedEffect(globalIsMuted.value) {
        isMuted.value = isGloballyMuted(globalIsMuted)
    }

    // Alinha o botão de volume deste vídeo com o mute global
    val applyMuteState: (Boolean) -> Unit = { globallyMuted ->
        if (playersMap.containsKey(currentPage) && showPlayer.value) {
            // An OFF status means this button currently shows muted.
            val localDesired = volumeButton.status == VolumeStatus.OFF
            // Acts only on a mismatch. Example: global mute turns on while the button is ON, so
            // false differs from true and the mute action is launched; if both already match,
            // nothing runs.
            if (localDesired != globallyMuted) {
                scope.launch {
                    setupVideoPlayerMuteAction(volumeButton, video)
                }
            }
        }
    }

    // Runs alongside the effect at 275 on each global mute change; applyMuteState skips while the
    // player is hidden or not registered.
    LaunchedEffect(globalIsMuted.value) {
        applyMuteState(isGloballyMuted(globalIsMuted))
    }


    // One player instance per page composition; it is shared through playersMap so the parent and
    // VideoControls can reach it.
    val player = remember {
        GeZalnozaPlayerImp()
    }

    LaunchedEffect(player) {
        // Registration happens after composition, so the parent's first lookups for this page can
        // find no player.
        playersMap[currentPage] = player
    }

    // Limpeza quando o composable sair da composição
    DisposableEffect(Unit) {
        onDispose {
            // The key is the currentPage captured on first composition, because the Unit key never
            // restarts this effect.
            playersMap.remove(currentPage)
        }
    }

    // Taps on the page flip between pause and play; pausing reports trackClick and playing reports
    // trackView to the view model.
    val togglePlayPause: () -> Unit = ({
        if (isPlaying.value) {
            player.pause()
            isPlaying.value = false
            viewModel.trackClick(video.slug, pagerState.currentPage, video.id.toString())

        } else {
            player.play()
            isPlaying.value = true
            viewModel.trackView(video.slug, pagerState.currentPage, video.id.toString())

            // Only after a lifecycle resume: the first play fades the thumbnail out, clears the
            // flag and lines the mute state up with the global one again.
            if (showThumbnailOnForeground.value) {
                fadeOutThumbnail.value = true

                showThumbnailOnForeground.value = false
                applyMuteState(isGloballyMuted(globalIsMuted))


                // Esconde a miniatura depois que o fade-out termina
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                // Posted on the main looper, because it runs outside any coroutine tied to this
                // page.
                handler.postDelayed({
                    showThumbnail.value = false
                }, 1000)
            }
        }
    })


    // Unit key, so the loader is started once per page; it receives the state holders so it can
    // update them.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Main) {

            setupVideoPlayerLoader(
                player = player,
                context = context,
                hasError = hasError,
                showPlayer = showPlayer,
                isPlaying = isPlaying,
                shouldPlayVideo = shouldPlayVideo,
                isLoading = isLoading,
                showThumbnailOnForeground = showThumbnailOnForeground,
                applyMuteState = applyMuteState,
                globalIsMuted = globalIsMuted,
                playerAlpha = playerAlpha,
                fadeOutThumbnail = fadeOutThumbnail,
                showThumbnail = showThumbnail,
                viewModel = viewModel,
                video = video,
                pagerState = pagerState,
                currentPage = currentPage,
                coroutineScope = coroutineScope
            )
        }
    }



    // The whole page is the tap target; a null indication draws no ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = togglePlayPause
            ),
        contentAlignment = Alignment.Center
    ) {
        // Fixed 9:16 portrait frame centred in the page; the layers below stack in this order,
        // later ones on top.
        Box(
            modifier = Modifier
                .aspectRatio(9f / 16f)
                .background(Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            // The player view stays out of composition until it is shown, and it is removed on
            // error.
            if (showPlayer.value && !hasError.value) {

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(playerOpacity),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The trace id combines video id and page. Example: video 42 on page 3 gives
                    // "player_42_3".
                    ZalnozaPlayerView(
                        fragmentManager = fragmentManager,
                        player = player,
                        modifier = Modifier.fillMaxSize(),
                        urlBuilder = PlayerUrlBuilder.DEFAULT,
                        traceId = "player_${video.id}_$currentPage",
                    )
                }
            }

            // Drawn after the player, so it covers it until the fade ends; an empty image URL
            // shows no thumbnail.
            if (showThumbnail.value && video.imageUrl.isNotEmpty()) {

                val imageRequest = g.a(context)
                    .f(video.imageUrl)
                    .e(true)
                    .i(video.id.toString())
                    .l(video.id.toString())
                    .c()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "Thumbnail",
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(thumbnailAlpha),
                    contentScale = ContentScale.Crop
                )
            }


            // Play icon overlay shown only while the player is visible, paused and without error.
            if (showPlayer.value && !isPlaying.value && !hasError.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_play),
                        contentDescription = "Play",
                        modifier = Modifier
                            .size(80.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.5f),
                                shape = CircleShape
                            )
                            .padding(16.dp),
                        tint = Color.White
                    )
                }
            }

            // On error the player view is gone, so this message shows over the black frame or the
            // thumbnail.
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
    // isLoading starts true and, in this code, changes only through the loader it was handed.
    return PlayerSetup(
        volumeButton,
        isMuted,
        isLoading
    )
}
