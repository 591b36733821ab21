package com.selvoro.videocontent.component.player

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * this function is responsible for embedding your own player in your screen.
 * When the view is created, the callbacks are invoked once, in this order:
 * onEnterFullScreen, onExitFullScreen, onCompleteVideo, onError, onPlayVideo, onCast, onMediaPlay.
 * @param view - the player view to be embedded.
 * @param modifier - modifier applied to the embedded view.
 * @param onPlayVideo - function to be executed when player starts a video.
 * @param onEnterFullScreen - function to be executed when player enters a full screen.
 * @param onExitFullScreen - function to be executed when player exits a full screen.
 * @param onCompleteVideo - function to be executed when player completes a video.
 * @param onError - function to be executed when player throws an error.
 * @param onCast - function to be executed when player is being cast.
 * @param onMediaPlay - function to be executed when player is playing.
 * @param playlist: Lista de vídeos.
 * @param index: Vídeo inicial
 */
@Composable
fun VideoPlayer(
    view: View,
    modifier: Modifier,
    playlist: List<VideoData>,
    index: Int,
    onPlayVideo: (VideoData) -> Unit,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    onCompleteVideo: (List<VideoData>) -> Unit,
    onError: (VideoData) -> Unit,
    onCast: () -> Unit,
    onMediaPlay: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {

        // The factory runs only when the view is first created, not on recomposition, so each
        // callback fires once, in this order, before the view is handed back. Both playlist[index]
        // reads throw if the playlist is empty or index is out of range. The same View instance
        // cannot be shown while it is still attached to another parent.
        AndroidView(
            factory = {
                onEnterFullScreen()
                onExitFullScreen()
                onCompleteVideo(playlist)
                onError(playlist[index])
                onPlayVideo(playlist[index])
                onCast()
                onMediaPlay()
                view
            },
            modifier = modifier
        )
    }
}

/**
 * this function is responsible for displaying the cast player showing thumbnail and start/stop casting.
 */
@Composable
fun PlayerCast(
    thumbnailUrl: String,
    onBackArrowClick: () -> Unit,
    isCastConnected: Boolean,
    onCastIconClick: () -> Unit,
    isPlaying: Boolean,
    onPlayPauseClick: (Boolean) -> Unit
) {
    // The context is read from the composition, so castScreen uses the host's current Context.
    val context = LocalContext.current
    castScreen(
        thumbnailUrl,
        onBackArrowClick,
        context,
        isCastConnected,
        onCastIconClick,
        isPlaying,
        onPlayPauseClick
    )
}

/**
 * this function is responsible for displaying an error screen, depending on the error code it can display a different error screen:
 * if user is not authorized, it displays the user not authorized screen
 * if the error login is required, it displays the login required screen
 * else it displays [genericErrorScreen].
 */
@Composable
fun PlayerError(
    thumbnailUrl: String,
    isFullScreen: Boolean,
    onRefreshClick: () -> Unit,
    onBackArrowClick: () -> Unit,
    errorCodeScreen: String,
    helpClick: () -> Unit,
    loginClick: () -> Unit,
    knowPlansClick: () -> Unit,
    color: String
) {
    val context = LocalContext.current
    // This scope is tied to this composition and is cancelled when PlayerError leaves it. Only the
    // generic screen receives it.
    val scope = rememberCoroutineScope()
    // This flag is remembered above the when, so a single state object is shared by all three
    // error screens. It keeps its value when errorCodeScreen switches between branches.
    val joinClicked = remember { mutableStateOf(false) }

    when {

        // Codes are matched by exact, case-sensitive comparison. Any other value, including an
        // empty string, falls through to the generic screen.
        errorCodeScreen == "user-not-authorized" -> UserNotAuthorizedContent.UserNotAuthorizedScreen(
            thumbnailUrl = thumbnailUrl,
            isFullScreen = isFullScreen,
            onBackArrowClick = onBackArrowClick,
            context = context,
            joinClicked = joinClicked,
            knowPlansClick = knowPlansClick,
            buttonColor = color
        )

        errorCodeScreen == "login-required" -> PlayerLoginRequired.loginRequiredScreen(
            thumbnailUrl = thumbnailUrl,
            isFullScreen = isFullScreen,
            onBackArrowClick = onBackArrowClick,
            context = context,
            joinClicked = joinClicked,
            loginClick = loginClick,
            onSearchHelpClick = helpClick,
            buttonColor = color
        )

        else -> {
            genericErrorScreen(
                thumbnailUrl = thumbnailUrl,
                isFullScreen = isFullScreen,
                onRefreshClick = onRefreshClick,
                onBackArrowClick = onBackArrowClick,
                context = context,
                scope = scope,
                joinClicked = joinClicked,
                buttonColor = color
            )
        }
    }
}

/**
 * this function is responsible for displaying a loading indicator during content loading.
 */
@Composable
fun PlayerPlaceHolder(backgroundColor: Color) {
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        CircularProgressIndicator(
            color = Color.White
        )

    }
}
