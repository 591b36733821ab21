/*
 * Prepares a player and starts playback for one pager page. The player is initialized first, then
 * a state listener gets the Compose state holders and mute callback, and an event listener gets
 * the view model, video, pager and scope. Only after both are registered does playbackBlock run on
 * the main dispatcher. One try block covers the whole sequence, so a failure at any step skips the
 * remaining steps.
 */
package com.selvoro.videoshortz.player

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.rentenex.ui.rail.RailVideo
import com.selvoro.videoshortz.GeZalnozaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Initialise the video player with the application context, registers the state and event
 * listeners and starts playback on the main dispatcher through [playbackBlock].
 * Any failure is logged and reported through [hasError].
 */
@Suppress("LongParameterList", "LongMethod")
internal suspend fun initializeVideoPlayer(
    player: GeZalnozaPlayerImp,
    context: Context,
    hasError: MutableState<Boolean>,
    showPlayer: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    shouldPlayVideo: State<Boolean>,
    isLoading: MutableState<Boolean>,
    showThumbnailOnForeground: MutableState<Boolean>,
    applyMuteState: (Boolean) -> Unit,
    globalIsMuted: State<Boolean>,
    playerAlpha: MutableState<Float>,
    fadeOutThumbnail: MutableState<Boolean>,
    showThumbnail: MutableState<Boolean>,
    viewModel: GeZalnozaViewModel,
    currentVideoData: RailVideo,
    pagerState: PagerState,
    currentPage: Int,
    coroutineScope: CoroutineScope
) {
    try {
        // The application context is passed rather than the caller's, so the player never gets a
        // context tied to a shorter-lived component.
        player.initialize(context.applicationContext)

        // hasError is not given to this listener; it reaches only playbackBlock and the catch
        // below.
        player.addPlayerListener(
            listener = PlayerStateListener(
                showPlayer = showPlayer,
                isPlaying = isPlaying,
                shouldPlayVideo = shouldPlayVideo,
                isLoading = isLoading,
                showThumbnailOnForeground = showThumbnailOnForeground,
                applyMuteState = applyMuteState,
                globalIsMuted = globalIsMuted,
                playerAlpha = playerAlpha,
                fadeOutThumbnail = fadeOutThumbnail,
                showThumbnail = showThumbnail
            )
        )

        // Adicionar event listener
        player.addPlayerEventListener(
            listener = PlayerEventListener(
                viewModel = viewModel,
                currentVideoData = currentVideoData,
                pagerState = pagerState,
                currentPage = currentPage,
                coroutineScope = coroutineScope
            )
        )

        // The function is suspend and may be called off the main thread. Initialize and listener
        // registration run on the caller's dispatcher, while playbackBlock is switched to Main.
        withContext(Dispatchers.Main) {
            playbackBlock(
                player = player,
                currentVideoData = currentVideoData,
                applyMuteState = applyMuteState,
                shouldPlayVideo = shouldPlayVideo,
                isPlaying = isPlaying,
                currentPage = currentPage,
                globalIsMuted = globalIsMuted,
                isLoading = isLoading,
                hasError = hasError
            )
        }
    } catch (e: Exception) {
        // Catches failures from initialize, either registration or playbackBlock. It logs the
        // message and sets hasError to true, which this function never resets to false.
        Logger.tag("VideoPlayerContainer").error("Erro ao inicializar player: ${e.message}")
        hasError.value = true
    }
}
