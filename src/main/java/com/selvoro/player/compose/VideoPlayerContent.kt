package com.selvoro.player.compose

import android.view.View
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.player.fragment.viewmodel.BasePlayerViewModel

/**
 * The player's view in a 16:9 box, built by [onFullscreeneClick] (the fragment's player set-up);
 * while the view model holds an error, the error siding takes its place.
 */
@Composable
fun VideoPlayerContent(
    playerViewModel: BasePlayerViewModel?,
    onFullscreeneClick: () -> View,
) {
    val error = playerViewModel?.videoError?.value
    if (error != null) {
        PlayerErrorSiding(
            error = error,
            onMediaAction = { playerViewModel.sendPlayerActions(it) },
            onErrorAction = { playerViewModel.sendErrorActions(it) },
        )
    } else {
        AndroidView(
            factory = { onFullscreeneClick() },
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        )
    }
}
