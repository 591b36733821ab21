/*
 * Composables that pick what the video area shows: a cast screen, an error screen chosen by error
 * code, a loading placeholder, or an existing Android view hosted in Compose. The error and cast
 * paths read the context from the composition and pass it, with the caller's callbacks, to the
 * matching screen.
 */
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
import com.selvoro.videocontent.domain.model.VideoContentDomain

@Composable
fun PlayerCast(
    thumbnailUrl: String,
    onBackArrowClick: () -> Unit,
    castingVideo: Boolean,
    onCastIconClick: () -> Unit,
    isPlaying: Boolean,
    onPlayPauseClick: (Boolean) -> Unit,
) {
    // The context comes from the composition at the call site, so this must run inside a
    // composition that provides it.
    val context = LocalContext.current
    CastScreen(
        thumbnailUrl,
        onBackArrowClick,
        context,
        castingVideo,
        onCastIconClick,
        isPlaying,
        onPlayPauseClick
    )
}

@Composable
fun PlayerError(
    thumbnailUrl: String,
    isInPictureInPictureMode: Boolean,
    onRefreshClick: () -> Unit,
    onBackArrowClick: () -> Unit,
    errorCodeScreen: String,
    helpClick: () -> Unit,
    loginClick: () -> Unit,
    knowPlansClick: () -> Unit,
    color: String
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The play state starts false and is remembered across recompositions, then shared by
    // whichever error screen is chosen.
    val isPlaying = remember { mutableStateOf(false) }
    // Codes must match exactly, including case. Any other value, the empty string included, falls
    // through to the generic screen.
    if (errorCodeScreen == "user-not-authorized") {
        UserNotAuthorizedScreen(
            thumbnailUrl,
            isInPictureInPictureMode,
            onBackArrowClick,
            context,
            isPlaying,
            knowPlansClick,
            color
        )
    } else if (errorCodeScreen == "login-required") {
        // Only this branch passes helpClick on.
        LoginRequiredScreen(
            thumbnailUrl,
            isInPictureInPictureMode,
            onBackArrowClick,
            context,
            isPlaying,
            loginClick,
            helpClick,
            color
        )
    } else {
        // Only the generic screen gets the refresh callback and the coroutine scope.
        GenericErrorScreen(
            thumbnailUrl,
            isInPictureInPictureMode,
            onRefreshClick,
            onBackArrowClick,
            context,
            coroutineScope,
            isPlaying,
            color
        )
    }
}

@Composable
fun PlayerPlaceHolder(background: Color) {
    // The box fills its parent and centres the white spinner on the given background colour.
    Box(
        modifier = Modifier
            .background(background)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}

@Composable
fun VideoPlayer(
    view: View,
    modifier: Modifier,
    playlist: List<VideoContentDomain>,
    currentPosition: Int,
    onPlayVideo: (VideoContentDomain) -> Unit,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    onCompleteVideo: (List<VideoContentDomain>) -> Unit,
    onError: (VideoContentDomain) -> Unit,
    onCast: () -> Unit,
    onMediaPlay: () -> Unit = {},
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The factory indexes playlist with currentPosition, so an empty playlist or an
        // out-of-range position throws there. The factory returns the caller's view unchanged.
        AndroidView(
            // All callbacks run once, when the view is first created
            factory = {
                onEnterFullScreen()
                onExitFullScreen()
                onCompleteVideo(playlist)
                onError(playlist[currentPosition])
                onPlayVideo(playlist[currentPosition])
                onCast()
                onMediaPlay()
                view
            },
            modifier = modifier
        )
    }
}
