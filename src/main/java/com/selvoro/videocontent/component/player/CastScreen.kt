/*
 * Draws the screen shown while video is sent to a cast device. A blurred, dimmed 16:9 thumbnail
 * sits behind a back button, a cast button and a centred column holding status text and a
 * play/pause control. All state comes from the caller: isConnected picks the status text and
 * whether an extra icon appears, and isPlaying picks the play/pause icon. Taps go back through the
 * callbacks, so the caller must update isConnected and isPlaying for the screen to change.
 */
package com.selvoro.videocontent.component.player

import android.content.Context
import analytics2.RenderScriptBlurTransformation
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.StringIds

/**
 * Shows a pause icon while playing and a play icon otherwise. The click passes the state from
 * before the tap, so tapping while playing calls click(true), and the caller must flip the value
 * to toggle playback.
 */
@Composable
fun CastMediaControl(
    isPlaying: Boolean,
    click: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        IconButton(
            onClick = { click(isPlaying) }
        ) {

            val image = if (isPlaying) painterResource(id = DrawableIds.ic_baseline_pause_24) else painterResource(
                id = DrawableIds.ic_baseline_play_arrow_24
            )
            // The description changes with the icon, so accessibility services read out the action
            // that is currently shown.
            val contentDescription = if (isPlaying) "ícone de pause do chromecast" else "ícone de play do chromecast"
            Image(
                painter = image,
                contentDescription = contentDescription,
                colorFilter = ColorFilter.tint(Color.White),
                modifier = Modifier.size(32.dp)
            )
        }
    }
}



@Composable
fun CastScreen(
    thumbnailUrl: String,
    onBackArrowClick: () -> Unit,
    context: Context,
    isConnected: Boolean,
    onCastIconClick: () -> Unit,
    isPlaying: Boolean,
    onPlayPauseClick: (Boolean) -> Unit
) {

    Box(modifier = Modifier
        .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {

        // Blurred thumbnail shown behind the cast controls
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(thumbnailUrl)
            .transformations(
                RenderScriptBlurTransformation(context)
            )
            .build()

        // The image fills the width with a 16:9 height, so a 360dp width gives about 202.5dp.
        // Alpha 0.3 dims it under the controls, and a null description marks it as decorative.
        Image(
            painter = rememberAsyncImagePainter(imageRequest),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 16 / 9f)
                .alpha(0.3f)
        )

        // Children of a Box are drawn in order, so the back-arrow row and the inner Box overlap,
        // and the inner Box is drawn on top.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ArrowBackButton(onBackArrowClick)
            }
            Box(contentAlignment = Alignment.TopStart) {

                // align(TopEnd) only works inside a Box scope, which is why this row sits in the
                // nested Box.
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    ChromeCastButton({ onCastIconClick() }, isConnected)
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The circle icon is added only once connected, and the text below switches
                    // between the connected and connecting strings.
                    if (isConnected){
                        SetCircleIcon(
                            DrawableIds.ic_baseline_try_again,
                            StringIds.icon_block_player
                        )
                    }
                    SetTextTitle(
                        false,
                        if (isConnected) StringIds.chromecast_connected_text
                        else StringIds.chromecast_connecting_text
                    )
                    // The play/pause control is shown even while still connecting.
                    CastMediaControl(isPlaying, onPlayPauseClick)
                }

            }

        }
    }
}
